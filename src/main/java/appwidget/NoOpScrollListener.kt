package appwidget

import android.view.View

/** A scroll listener that does nothing (the guide page sets it before its real one). */
class NoOpScrollListener : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {}
}
