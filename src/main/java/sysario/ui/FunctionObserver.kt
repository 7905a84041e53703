/*
 * Observer that hands each changed value, null included, to the wrapped callback.
 */
package sysario.ui

import androidx.lifecycle.Observer

class FunctionObserver(val callback: Function1<Any?,Unit>): Observer<Any?> {
  override fun onChanged(o: Any?) {callback.invoke(o);}
}
