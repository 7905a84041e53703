/*
 * Dispatches one click by kind, casting subject and listener to what each branch needs. Kind 0
 * maps a quick-adapter holder to a data index and passes it to f_3's g, kind 1 forwards to
 * Snackbar.a, and every other kind reports a MultiItemTypeAdapter row to e_3.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

/**
 * 点击分发器：按 kind 执行对应的点击逻辑。
 * kind 常量：
 * 0 BaseQuickAdapter 的点击回调
 * 1 Snackbar
 * 2 MultiItemTypeAdapter 条目点击
 */
class AdapterClickListener(val kind: Int, val subject: Any, val listener: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = subject as BaseViewHolder; val adapter = listener as BaseQuickAdapter<*, *>
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return

                // With a header the index is one lower, so position 1 becomes 0. Nothing runs if
                // f_3 is null.
                val adapterPosition = position - if (adapter.hasHeaderLayout()) 1 else 0
                val itemClickListener = adapter.f_3
                if (itemClickListener != null) {
                    itemClickListener.g(adapter, view, adapterPosition)
                }
            }

            1 -> Snackbar.a(subject as Snackbar, listener as View.OnClickListener, view)
            else -> {
                val adapter = subject as MultiItemTypeAdapter<*>; val holder = listener as ViewHolder
                val actionListener = adapter.e_3
                if (actionListener != null) {
                    // The value passed is the holder's adapterPosition minus adapter.b().
                    actionListener.a(holder.adapterPosition - adapter.b())
                }
            }
        }
    }
}
