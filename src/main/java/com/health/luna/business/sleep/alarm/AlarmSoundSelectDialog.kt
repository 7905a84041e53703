/*
 * A bottom-sheet dialog for choosing an alarm sound: it lists the sounds, previews a tapped one,
 * downloads sounds not yet stored on the device, and holds a gradual fade-in switch. `initViews`
 * fills the list through `RvAdapter`. A tap sets `selectedSound` and either plays the sound at
 * once or starts a download on the IO dispatcher, whose progress and completion callbacks return
 * to the main thread. The adapter and the dialog share `selectedSound`, `gradualFadeIn` and the
 * adapter's `downloading` list. Only the save button hands the choice to `onResult` and writes the
 * fade-in setting.
 */
package com.health.luna.business.sleep.alarm

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.DialogAlarmSoundSelectBinding
import com.health.luna.network.entity.resp.SoundEntity
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.widget.CircleProgressView
import com.tencent.mmkv.MMKV
import ui.pager.DensityUtils
import click.bindClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings2.AppSettings

/**
 * `selectedSound` starts from `current`, so the row matching it shows as selected before any tap.
 */
class AlarmSoundSelectDialog(
    current: SoundEntity,
    private val onResult: (SoundEntity) -> Unit
) : BaseBottomDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var selectedSound: SoundEntity? = current
    private lateinit var mViewBind: DialogAlarmSoundSelectBinding
    /**
     * Holds the switch state before it is saved. Previews read it, so a preview uses the switch's
     * current position, but `AppSettings` changes only on save.
     */
    private var gradualFadeIn = AppSettings.soundGraduallyEntering

    /**
     * Stopping playback here means a preview does not keep playing after the dialog leaves the
     * screen, whether it is dismissed or the app goes to the background.
     */
    override fun onStop() {
        super.onStop()
        AlarmSoundPlay.stopPlayback()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        expandOnStart = true
        mViewBind = DialogAlarmSoundSelectBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("WakeAlarm_Sound_Show")

        mViewBind.apply {
            llContent.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                // The height is taken from the whole display, not from the parent view, so a 2000
                // px tall screen gives a 1640 px content area.
                lp.height = (Resources.getSystem().displayMetrics.heightPixels * 0.82).toInt()
                layoutParams = lp
            }
            // This local copy shadows the field. It only sets the switch's starting position,
            // while the listener writes to the field through the qualified `this`.
            val gradualFadeIn = AppSettings.soundGraduallyEntering
            switchSound.apply {
                isChecked = gradualFadeIn
                setOnCheckedChangeListener { buttonView, isChecked ->
                    this@AlarmSoundSelectDialog.gradualFadeIn = isChecked
                }
            }
            ivClose.click {
                dismiss()
            }

            val sounds = AlarmRepository.getSoundsWithNone()
            val adapter = RvAdapter()
            viewRecycler.adapter = adapter


            val mHeaderView = View(requireContext())
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(20f)

            )
            mHeaderView.layoutParams = lp

            // 20dp spacer view
            adapter.addHeaderView(mHeaderView, -1, 1)

            adapter.setList(sounds)

            viewSave.click {
                // Passes the last tapped sound even if its download has not finished. The callback
                // runs before the fade-in setting is stored.
                onResult?.invoke(selectedSound!!)

                // Settings change only when the switch differs from the stored value.
                // `AppSettings` is updated first, so if the MMKV write fails, the error is printed
                // and the in-memory value still changes.
                if (this@AlarmSoundSelectDialog.gradualFadeIn != AppSettings.soundGraduallyEntering) {
                    val gradualFadeIn = this@AlarmSoundSelectDialog.gradualFadeIn
                    if (AppSettings.soundGraduallyEntering != gradualFadeIn) {
                        AppSettings.soundGraduallyEntering = gradualFadeIn
                        try {
                            val mmKvWithID = MMKV.defaultMMKV()
                            mmKvWithID.encode(
                                "key_sound_gradually_entering",
                                gradualFadeIn
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The event is reported only when the switch moves to on, never when it moves
                    // to off.
                    if (this@AlarmSoundSelectDialog.gradualFadeIn) {
                        EventReport.reportEventSimple("WakeAlarm_Sound_FadingIn_On")
                    }
                }

                AlarmSoundPlay.stopPlayback()
                dismiss()
            }
        }
    }

    inner class RvAdapter() :
        BaseQuickAdapter<SoundEntity, BaseViewHolder>(R.layout.item_alarm_sound) {

        /**
         * Sounds whose download is in progress. On every rebind, rows for these show the progress
         * view and hide both the select and download icons.
         */
        private val downloading = ArrayList<SoundEntity>()

        override fun convert(holder: BaseViewHolder, item: SoundEntity) {
            // The download callbacks capture this holder, so it is kept out of recycling to keep
            // its views tied to this item.
            holder.setIsRecyclable(false)

            // A row counts as selected only when both the absolute URLs and the names match. Two
            // sounds with no URL give null on both sides, so they match if their names are equal.
            val selected = selectedSound?.url?.let {
                ConfigRepository.toAbsoluteUrl(it)
            } == item.url?.let { ConfigRepository.toAbsoluteUrl(it) } && (selectedSound?.name == item.name)
            holder.itemView.isSelected = selected

            AlarmRepository.apply {
                val path = item.url?.let { ConfigRepository.toAbsoluteUrl(it) } ?: ""
                holder.setGone(R.id.iv_download, isSoundDownloaded(path))
                holder.setText(R.id.tv_title, item.name)
                holder.getView<CircleProgressView>(R.id.view_progress).apply {
                    // The tag records which sound this progress view belongs to. Progress updates
                    // check it before drawing.
                    tag = ConfigRepository.toAbsoluteUrl(item.url)
                    if (downloading.contains(item)) {
                        holder.setGone(R.id.iv_select, true)
                        visibility = View.VISIBLE
                        holder.setGone(R.id.iv_download, true)
                    } else {
                        holder.setGone(
                            R.id.iv_download,
                            AlarmRepository.isSoundDownloaded(
                                item.url?.let { ConfigRepository.toAbsoluteUrl(it) } ?: ""
                            )
                        )
                        visibility = View.GONE
                        // On an idle row, the check mark appears only for the selected sound.
                        holder.setGone(R.id.iv_select, !selected)
                    }
                }
            }
            holder.itemView.click {
                selectedSound = item
                val path = item.url?.let { ConfigRepository.toAbsoluteUrl(it) } ?: ""
                val downloaded = AlarmRepository.isSoundDownloaded(path)
                // Any running preview is stopped before a new one starts or a download begins, so
                // at most one preview plays.
                AlarmSoundPlay.stopPlayback()
                if (downloaded) {
                    AlarmSoundPlay.play(
                        requireContext(),
                        ConfigRepository.toAbsoluteUrl(item.url),
                        false,
                        gradualFadeIn
                    )
                    // A full rebind moves the check mark from the previously selected row to this
                    // one.
                    notifyDataSetChanged()
                } else {
                    // The views are changed directly so the tap shows feedback at once, before any
                    // rebind.
                    holder.getView<CircleProgressView>(R.id.view_progress).apply {
                        visibility = View.VISIBLE
                        holder.setGone(R.id.iv_select, true)
                    }
                    holder.itemView.setSelected(true)
                    holder.setGone(R.id.iv_download, true)
                    // Rows in this list keep the progress view visible on later rebinds. A tap during
                    // the download adds no second entry, which its end would leave behind.
                    if (!downloading.contains(item)) downloading.add(item)
                    // The repository calls the lambdas from the download. Each one starts a
                    // main-thread coroutine, because it touches views or playback.
                    lifecycleScope.launch(Dispatchers.IO) {
                        AlarmRepository.downloadSound(item,
                            { progress ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // Progress is drawn only while the row's tag still holds this
                                    // sound's URL.
                                    if (holder.getView<CircleProgressView>(R.id.view_progress).tag == ConfigRepository.toAbsoluteUrl(item.url)) {
                                        holder.getView<CircleProgressView>(R.id.view_progress)
                                            .setProgress(progress.toFloat(), true)
                                    }
                                }
                            }) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                // The sound plays after its download only if it is still the
                                // selected one, that is, the user has not tapped another row in
                                // the meantime.
                                if (selectedSound == item) {
                                    AlarmSoundPlay.play(
                                        requireContext(),
                                        ConfigRepository.toAbsoluteUrl(item.url),
                                        false,
                                        gradualFadeIn
                                    )
                                }
                                // Removing the item before the rebind lets `convert` hide the
                                // progress view and show this row's normal icons.
                                downloading.remove(item)
                                this@RvAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                }
            }
        }
    }
}
