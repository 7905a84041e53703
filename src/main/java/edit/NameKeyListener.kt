package edit

import android.view.KeyEvent
import android.view.View

/** Keeps a name on one line: the enter key is swallowed. */
class NameKeyListener : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean = keyCode == KeyEvent.KEYCODE_ENTER
}
