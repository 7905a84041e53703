/*
 * Handles taps in the reading-background list by saving the chosen style, redrawing the list,
 * notifying the settings listener and hiding the panel.
 */
package app.listener2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.book.read.ui.ReadSettingOneView
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.reader.settings.ReadSettingsStore

class ReadBgItemClickListener(
    val adapter: ReadSettingOneView.ReadBgAdapter,
    val settingView: ReadSettingOneView
) :
    OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexes this.adapter, not the adapter parameter, so position must be valid for its data.
        ReadSettingsStore.setBgStyle(this.adapter.data[position])
        this.adapter.notifyDataSetChanged()
        // Safe call skips notification when no listener is set.
        settingView.readSettingListener?.onBackgroundChanged()

        settingView.hideWithAnimation()
    }
}
