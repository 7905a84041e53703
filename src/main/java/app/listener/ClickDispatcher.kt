/*
 * Routes one click to one of eight behaviours chosen by kind, casting holder and target to the
 * types that branch needs; a mismatched pair throws ClassCastException. Kinds 0 and 1 turn a
 * multi-type row's live position into a data index and let the binder or provider for the holder's
 * view type handle it. Kinds 2, 3, 6 and the default delegate to static handlers on screens and
 * dialogs. Kinds 4 and 5 handle an update cancel and a banner tap inline.
 */
package app.listener

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.answer.ui.AnswerActivity
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.health.luna.business.sleep.dialog.SleepMusicPlaylistBottomDialog
import com.health.luna.business.update.VersionManager
import com.health.luna.business.update.ui.VersionUpdateActivity
import com.health.luna.databinding.ActivityCreateTreatmentBinding
import com.health.luna.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.health.luna.databinding.ItemMusicPlaylistDialogHeaderSleepBinding
import com.health.luna.network.entity.resp.VersionResp
import com.health.luna.track.EventReport
import com.health.luna.ui.main.box.view.BoxFunctionView
import com.health.luna.ui.main.home.view.SleepPlayControlView
import com.health.luna.ui.meditation.dialog.MusicPlaylistBottomDialog

/**
 * 点击分发器：按 kind 执行对应的点击逻辑。
 * kind 常量：
 * 0 BaseBinderAdapter 条目点击
 * 1 BaseProviderMultiAdapter 条目点击
 * 2 CreateTreatmentActivity
 * 3 SleepMusicPlaylistBottomDialog
 * 4 VersionUpdateActivity 取消更新
 * 5 BoxFunctionView.RvBannerAdapter 条目
 * 6 SleepPlayControlView
 * 其他 MusicPlaylistBottomDialog
 */
class ClickDispatcher(val kind: Int, val holder: Any, val target: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // BaseBinderAdapter 条目点击
                holder as BaseViewHolder; val adapter = target as BaseBinderAdapter
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return

                // 扣除头部布局占用的位置
                val adapterPosition = position - if (adapter.hasHeaderLayout()) 1 else 0
                // The binder is chosen by itemViewType, so rows of different types reach different
                // binders. The getOrNull check skips a click whose index holds no item.
                val itemBinder = adapter.D(holder.itemViewType)
                if (adapter.data.getOrNull(adapterPosition) != null) {
                    itemBinder.onClick(holder, view, adapter.data[adapterPosition], adapterPosition)
                }
            }

            1 -> {
                // BaseProviderMultiAdapter 条目点击
                @Suppress("UNCHECKED_CAST")
                holder as BaseViewHolder; val adapter = target as BaseProviderMultiAdapter<Any>
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return

                val adapterPosition = position - if (adapter.hasHeaderLayout()) 1 else 0
                val itemViewType = holder.itemViewType
                // The provider is looked up with the holder's itemViewType, so each view type
                // reaches its own provider's onClick.
                val itemProvider = adapter.l.value.get(itemViewType)
                itemProvider.onClick(holder, view, adapter.data[adapterPosition], adapterPosition)
            }

            2 -> CreateTreatmentActivity.handleAudioToggle(holder as CreateTreatmentActivity, target as ActivityCreateTreatmentBinding)
            3 -> SleepMusicPlaylistBottomDialog.showTimerDialog(holder as SleepMusicPlaylistBottomDialog, target as ItemMusicPlaylistDialogHeaderSleepBinding)
            4 -> {
                val priData = holder as VersionResp
                val act = target as VersionUpdateActivity
                EventReport.reportEventSimple("Update_Dialoge_Cancle_Click")
                // The listener hears of the cancel before the version is recorded and the activity
                // finishes. Unlike confirm in ActionClickListener, cancel finishes the activity in
                // every case.
                VersionUpdateActivity.dialogListener?.onCancel()
                VersionManager.recordCanceledVersion(priData)
                act.finish()
            }

            5 -> {
                val owner = holder as BoxFunctionView
                val adapter = target as BoxFunctionView.RvBannerAdapter
                // Removing autoScrollRunnable from rvBanner drops any pending banner auto-scroll
                // callback before AnswerActivity opens.
                owner.binding.rvBanner.removeCallbacks(owner.autoScrollRunnable)
                AnswerActivity.start(adapter.context, true)
            }

            6 -> SleepPlayControlView.handlePlayClick(holder as SleepPlayControlView, target as Context)
            else -> MusicPlaylistBottomDialog.startCountdownDialog(holder as MusicPlaylistBottomDialog, target as ItemMusicPlaylistDialogHeaderBinding)
        }
    }
}
