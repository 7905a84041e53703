/*
 * Inflates a layout using this ViewGroup's context and layout params without attaching it, then
 * returns the new root view for the caller to add.
 */
package app.view.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate2(@LayoutRes layoutResId: Int): View {
  LayoutInflater.from(context).inflate(layoutResId, this, false).also { return it }
}
