/*
 * Copies text onto the system clipboard as a plain-text clip with no label, through the
 * application's context.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.health.luna.CustomApp

/** Puts text on the system clipboard. */
object ClipboardUtils {
    fun copy(text: CharSequence?) {
        val manager = CustomApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The new clip replaces the current primary clip.
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
