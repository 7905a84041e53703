/*
 * Long-press listener for a MultiItemTypeAdapter row. It casts adapter, checks e_3 and returns
 * false, so the press is never consumed.
 */
package app.listener

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class MultiItemLongClickListener(
    val adapter: Any, val holder: ViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val multiItemAdapter = adapter as MultiItemTypeAdapter<*>
        if (multiItemAdapter.e_3 != null) {
            holder.adapterPosition
            multiItemAdapter.b()
            multiItemAdapter.e_3!!
        }
        return false
    }
}
