/*
 * Decides whether to post a white-noise reminder notification and what it shows, and opens the
 * sleep aids screen when one is tapped. shouldPush runs the base checks and then hands off to
 * pushNoise. pushNoise records the push type and calls createNotification. It then posts either a
 * generic prompt or a notification for one item from NoiseRepository.getPushData. The generic
 * prompt is used only while the A-style flag is on and both noise caches are empty. That flag is
 * read from MMKV when an instance is built and is cleared after either kind of post, and all
 * posting runs on the main dispatcher.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.CustomApp
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.NoiseRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.CommonNotification
import app.notify.MusicNotification

class NoiseImpl : BaseImpl() {
    private var noisePushType: PushType? = null

    /**
     * Defaults to true both when MMKV holds no value and when reading it throws, so a storage
     * failure keeps the generic prompt available.
     */
    var aStyleEnabled = try {
        MMKV.defaultMMKV()?.decodeBool("NoiseImpl_A_Style", true) ?: true
    } catch (e: Exception) {
        e.printStackTrace()
        true
    }

    companion object {
        /**
         * The in-memory flag is cleared before the MMKV write, so this instance stops showing the
         * generic prompt even if the write throws; a new instance re-reads whatever was stored.
         */
        fun disableAStyle(impl: NoiseImpl) {
            impl.aStyleEnabled = false
            try {
                MMKV.defaultMMKV()?.encode("NoiseImpl_A_Style", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The id is the one pushNoise stored in the bundle under the same key. Whether or not it
     * matches a cached item, AidsActivity opens with OpenFrom.WhiteNoise, and nothing happens when
     * no current activity exists.
     */
    override fun onIntentReceived(intent: Intent) {
        val id = intent.getStringExtra("key_push_content")
        val activity = ActivityStackManager.getCurrentActivity()
        if (activity != null) {
            val noise = NoiseRepository.allCache.loadCacheList().find { it.id.toString() == id }
            if (noise != null) {
                AidsActivity.AidsLauncher.start(activity, OpenFrom.WhiteNoise)
            } else {
                AidsActivity.AidsLauncher.start(activity, OpenFrom.WhiteNoise)
            }
        }
    }

    /**
     * Returns false without building anything when the base checks reject the push; otherwise
     * returns pushNoise's result, with App_Push_27 as the body text.
     */
    override suspend fun shouldPush(pushSource: PushSource, cycleId: Long, ploy: PloyEntity): Boolean {
        if (!super.shouldPush(pushSource, cycleId, ploy)) return false
        val desc = CustomApp.instance.getString(R.string.App_Push_27)
        val pushType = this.pushType
        return pushNoise(ploy, desc, pushType)
    }

    override val pushType: PushType
        get() = noisePushType ?: PushType.Noise

    suspend fun pushNoise(ployEntity: PloyEntity, desc: String, pushType: PushType): Boolean {
        // Stored so pushType returns the caller's type from here on. Until then it falls back
        // to PushType.Noise.
        this.noisePushType = pushType
        createNotification(ployEntity)
        // Nothing cached yet: show the generic white-noise prompt
        if (aStyleEnabled && !(NoiseRepository.mixesCache.readList.isNotEmpty() || NoiseRepository.allCache.readList.isNotEmpty())) {
            // The enabled flag from the base class selects between the NotificationHelper path and
            // the MusicNotification path.
            withContext(Dispatchers.Main) {
                if (enabled) {
                    val notificationData = NotificationHelper.NotificationData(
                        name = CustomApp.instance.getString(R.string.App_Music1),
                        content = CustomApp.instance.getString(R.string.App_Push_25),
                        btnAction1 = NotificationHelper.BtnAction(CustomApp.instance.getString(R.string.App_Push_26), null),
                        icon = R.drawable.push_icon_white_noise
                    )
                    NotificationHelper.postNotificationWithDefaults(
                        CustomApp.instance,
                        pushType,
                        NotificationHelper.buildNotification(
                            CustomApp.instance,
                            pushType,
                            notificationData,
                            channelId = buildNotifyTag(ployEntity)
                        )
                    )
                } else {
                    CustomApp.instance.let {
                        val n = MusicNotification(it, CustomApp.instance.getString(R.string.App_Push_25), CustomApp.instance.getString(R.string.App_Push_26))
                        sendNotification(n.buildNotification(pushType, true, buildNotifyTag(ployEntity), ployEntity), ployEntity, null)
                    }
                }
                // Once cleared, later calls skip this branch even if the caches stay empty, and
                // fall through to getPushData instead.
                disableAStyle(this@NoiseImpl)
            }
            return true
        }

        val (mixed, noise) = NoiseRepository.getPushData()

        // With neither a mix nor a single noise available, nothing is posted and shouldPush
        // reports false.
        if (mixed == null && noise == null) return false

        // A mix wins when both are present. The chosen id is added to its cache's showedList only
        // when absent, so repeated pushes of one item never duplicate it.
        val bitmap = if (mixed != null) {
            NoiseRepository.mixesCache.apply {
                if (showedList.indexOf(mixed.id.toString()) == -1) {
                    showedList = showedList.toMutableList().apply { add(mixed.id.toString()) }
                }
            }
            // Glide's get() blocks the current thread until the 500x500 bitmap is ready. Any
            // exception, such as a failed download or decode, falls back to the bundled
            // home_white_noise drawable.
            try {
                CustomApp.instance.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(ConfigRepository.withBaseUrl(mixed.iconUrl))
                        .submit(500, 500)
                        .get()
                }
            } catch (e: Exception) {
                CustomApp.instance.getDrawable(R.drawable.home_white_noise).let {
                    if (it is BitmapDrawable) {
                        it.bitmap
                    } else {
                        // A drawable that is not a BitmapDrawable is drawn at its intrinsic size
                        // onto a new ARGB_8888 bitmap.
                        val bitmap = Bitmap.createBitmap(it!!.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        it.setBounds(0, 0, canvas.width, canvas.height)
                        it.draw(canvas)
                        bitmap
                    }
                }
            }
        } else {
            NoiseRepository.allCache.apply {
                // noise cannot be null here, because the early return above covers the case where
                // both are null.
                if (showedList.indexOf(noise?.id.toString()) == -1) {
                    showedList = showedList.toMutableList().apply { add(noise?.id.toString()) }
                }
            }
            try {
                CustomApp.instance.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(noise?.iconUrl?.let { url -> ConfigRepository.withBaseUrl(url) })
                        .submit(500, 500)
                        .get()
                }
            } catch (e: Exception) {
                CustomApp.instance.getDrawable(R.drawable.home_white_noise).let {
                    if (it is BitmapDrawable) {
                        it.bitmap
                    } else {
                        val bitmap = Bitmap.createBitmap(it!!.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        it.setBounds(0, 0, canvas.width, canvas.height)
                        it.draw(canvas)
                        bitmap
                    }
                }
            }
        }

        withContext(Dispatchers.Main) {
            if (enabled) {
                // The id goes under the key that onIntentReceived reads, which ties a tap back to
                // the item shown.
                val bundle = Bundle().apply {
                    if (mixed != null) {
                        putString("key_push_content", mixed.id.toString())
                    } else {
                        noise?.let { noise -> putString("key_push_content", noise.id.toString()) }
                    }
                }
                // A missing name on the chosen item gives an empty title here.
                val notificationData = NotificationHelper.NotificationData(
                    name = CustomApp.instance.getString(R.string.App_Music1),
                    title = if (mixed != null) mixed.name ?: "" else noise!!.name ?: "",
                    content = desc,
                    btnAction1 = NotificationHelper.BtnAction(CustomApp.instance.getString(R.string.App_Push_26), null),
                    icon = R.drawable.push_icon_white_noise,
                    cover = bitmap
                )
                NotificationHelper.postNotificationWithDefaults(
                    CustomApp.instance,
                    pushType,
                    NotificationHelper.buildNotification(
                        CustomApp.instance,
                        pushType,
                        notificationData,
                        bundle,
                        channelId = buildNotifyTag(ployEntity)
                    )
                )
                // Called only for a single-noise push, never for a mix, passing this impl and the
                // ploy id.
                if (mixed == null) AlarmStateHelper.checkIsNull(this@NoiseImpl, ployEntity.id)
            } else {
                CustomApp.instance.let {
                    // Unlike the NotificationHelper path, a nameless single noise falls back to
                    // its desc. The last argument is the shown item's id, or an empty string if
                    // neither item exists.
                    val n = CommonNotification(it, bitmap,
                        if (mixed != null) mixed.name ?: "" else noise!!.name ?: noise.desc,
                        desc, if (mixed != null) mixed.id.toString() else if (noise != null) noise.id.toString() else ""
                    )
                    sendNotification(n.buildNotification(pushType, true, buildNotifyTag(ployEntity), ployEntity), ployEntity, null)
                }
            }
            // Cleared after an item push too, so the generic prompt does not appear later unless
            // the stored flag is set back to true.
            disableAStyle(this@NoiseImpl)
        }
        return true
    }
}
