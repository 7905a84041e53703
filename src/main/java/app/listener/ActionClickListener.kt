/*
 * Routes one click to one of four behaviours picked by kind. Target and owner are cast to the
 * types that branch expects, so a kind paired with the wrong objects throws ClassCastException.
 * Kind 0 hands a quick-adapter row click to the adapter's item listener, kind 1 closes the sleep
 * time dialog, kind 2 confirms a version update, and every other kind goes to
 * BoxFunctionView.RvBannerAdapter.handleItemClick.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.update.ui.VersionUpdateActivity
import com.health.luna.databinding.DialogSleepPickTimeBinding
import com.health.luna.network.entity.resp.VersionResp
import com.health.luna.track.EventReport
import com.health.luna.business.sleep.dialog.SleepPickTimeBottomDialog
import com.health.luna.ui.main.box.view.BoxFunctionView
import util.DateUtils

/**
 * 点击分发器：按 kind 执行对应的点击逻辑。
 * kind 常量：
 * 0 BaseQuickAdapter 条目点击
 * 1 SleepPickTimeBottomDialog
 * 2 VersionUpdateActivity 确认更新
 * 3 BoxFunctionView.RvBannerAdapter
 */
class ActionClickListener(val kind: Int, val target: Any, val owner: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // BaseQuickAdapter 条目点击
                val holder = target as BaseViewHolder; val adapter = owner as BaseQuickAdapter<*, *>
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder has no current adapter position, so the click is
                // dropped rather than mapped to a wrong row.
                if (position == RecyclerView.NO_POSITION) return

                // The header holds position 0, so with a header, position 3 becomes item index 2.
                val adapterPosition = position - if (adapter.hasHeaderLayout()) 1 else 0
                val itemClickListener = adapter.getOnItemClickListener()
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, adapterPosition)
                }
            }

            1 -> { // SleepPickTimeBottomDialog
                val binding = target as DialogSleepPickTimeBinding; val dialog = owner as SleepPickTimeBottomDialog
                DateUtils.getTimeOfEpochDay(binding.pickTime.millisecond)
                dialog.dismissAllowingStateLoss()
            }

            2 -> { // VersionUpdateActivity 确认更新
                val priData = target as VersionResp; val act = owner as VersionUpdateActivity
                EventReport.reportEventSimple("Update_Dialoge_Update_Click")
                // A full-force update keeps the activity open, and any other update finishes it.
                // In both cases dialogListener, if set, then gets onConfirm.
                if (!priData.isFullForce()) {
                    act.finish()
                }
                VersionUpdateActivity.dialogListener?.onConfirm()
            }

            else -> BoxFunctionView.RvBannerAdapter.handleItemClick(target as BoxFunctionView, owner as BoxFunctionView.RvBannerAdapter)
        }
    }
}
