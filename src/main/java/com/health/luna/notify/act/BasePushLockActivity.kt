/*
 * Shows a full-screen page above the lock screen for a push message, wakes the display and lets
 * subclasses supply the inner content through getBinding and initView. onCreate wraps that content
 * in a fading container, cancels the notification named in the key_type JSON extra, wires a
 * vertical swipe and registers a ScreenReceiver, which onDestroy unregisters. The swipe and
 * returnToSplash both go through unlockAndDoNext, which asks the keyguard to dismiss and runs the
 * follow-up only on success. If the user cancels, UnlockCheckRunnable polls on the shared
 * main-thread handler and closes the page once the device is unlocked.
 */
package com.health.luna.notify.act

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.health.luna.databinding.ActivityBasePushLockBinding
import com.health.luna.notify.model.PushType
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.ui.weight.SwipeBackLayout
import com.health.luna.utils.LogUtil
import util.DeviceUtils
import util.WindowUtils
import json.GsonProvider

abstract class BasePushLockActivity : AppCompatActivity() {
    /**
     * Set first thing in onCreate; finishWithAnimation reads it, so calling that before onCreate
     * would hit an uninitialized lateinit.
     */
    lateinit var rootViewBind: ActivityBasePushLockBinding
    /**
     * Shared with UnlockCheckRunnable, which reposts itself on this same handler.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so the removeCallbacks in unlockAndDoNext cancels any poll still pending
     * from an earlier cancelled dismiss.
     */
    private val unlockChecker = UnlockCheckRunnable(this)
    private var screenReceiver: ScreenReceiver? = null

    fun unlockAndDoNext(doNext: (() -> Unit)) {
        LogUtil.debugWithTag("BasePushLockActivity unlockAndDoNext","FloLog")
        // Ensures at most one unlock poll is running before a new dismiss request starts.
        handler.removeCallbacks(unlockChecker)
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as? KeyguardManager ?: return
        // older OPPO ROMs: skip dismissing the keyguard
        if(DeviceUtils.getBrand().contains("oppo") && DeviceUtils.getOppoRomVersion()<=6 && DeviceUtils.getOppoRomVersion()>=0){
            doNext.invoke()
            return
        }
        if (keyguardManager.isKeyguardLocked) {
            keyguardManager.requestDismissKeyguard(
                this, object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissCancelled() {
                        super.onDismissCancelled()
                        // A cancelled unlock does not run doNext; the poller only finishes the
                        // page once the keyguard is gone.
                        handler.postDelayed(unlockChecker, 1000)
                    }

                    override fun onDismissError() {
                        super.onDismissError()
                        // On an error the page closes without running doNext.
                        finish()
                    }

                    override fun onDismissSucceeded() {
                        super.onDismissSucceeded()
                        doNext.invoke()
                    }
                })
        } else {
            doNext.invoke()
        }
    }

    override fun finish() {
        super.finish()
        LogUtil.debugWithTag("BasePushLockActivity finish","FloLog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootViewBind = ActivityBasePushLockBinding.inflate(layoutInflater)
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager

        // Get the WakeLock object and Acquire it
        val wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyApp:WakelockTag")
        // The 3000 ms timeout releases the lock by itself, so no release call is needed;
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the page opens.
        wakeLock.acquire(3000) // 3 seconds
        // dismiss system header
        window.apply {
            WindowCompat.getInsetsController(this, decorView).hide(WindowInsetsCompat.Type.systemBars())
            WindowUtils.setupWindow(this)
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            this.navigationBarColor = Color.TRANSPARENT
            actionBar?.hide()
            // API 27 and later use setShowWhenLocked; older versions use the window flags, where
            // FLAG_DISMISS_KEYGUARD also drops a non-secure keyguard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
            } else {
                addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = Color.TRANSPARENT
            addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        }
        setContentView(rootViewBind.root)
        // The subclass binding is requested here, before initView, so getBinding must be usable at
        // this point.
        rootViewBind.flyContent.addView(getBinding().root)
        LogUtil.debugWithTag("BasePushLockActivity create 1","FloLog")
        // Without the extra the page fades out and returns early, so neither the swipe listener
        // nor the receiver is set up.
        val jsonStr = intent.getStringExtra("key_type") ?: run {
            finishWithAnimation()
            return
        }
        LogUtil.debugWithTag("BasePushLockActivity create 2","FloLog")
        val pushType = GsonProvider.getGson().fromJson(jsonStr, PushType::class.java)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(pushType.notifyId)
        // Starts fully transparent and fades to opaque over 500 ms.
        rootViewBind.flyContent.alpha = 0f
        ObjectAnimator.ofPropertyValuesHolder(
            rootViewBind.flyContent, PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).apply {
            duration = 500
            start()
        }
        initView()
        rootViewBind.swipeView.finishHeightProportion = 0.25f
        rootViewBind.swipeView.orientation = SwipeBackLayout.Orientation.VERTICAL
        rootViewBind.swipeView.setSwipeBackListener(object : SwipeBackLayout.SwipeBackListener {
            override fun onSwiping() {
            }

            override fun onClick() {
            }

            override fun onFinish() {
                // Swiping away first unlocks, then fades out; the empty callback adds nothing
                // after finish.
                unlockAndDoNext {
                    finishWithAnimation {
                    }
                }
            }
        })
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_USER_PRESENT)
        screenReceiver = ScreenReceiver(this)
        // The three screen actions are system broadcasts, so an exported receiver is needed to get
        // them.
        registerReceiver(screenReceiver, intentFilter, RECEIVER_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The receiver is null when onCreate returned early; any exception from unregistering
            // is ignored.
            screenReceiver?.let { unregisterReceiver(it) }
        }catch (e: Exception){}
    }

    override fun onStop() {
        super.onStop()
        LogUtil.debugWithTag("BasePushLockActivity onStop","FloLog")
    }

    fun returnToSplash() {
        // After unlocking, opens SplashActivity carrying all of this page's extras, including
        // key_type, then fades this page out.
        unlockAndDoNext {
            startActivity(Intent(this, SplashActivity::class.java).apply {
                putExtras(intent)
            })
            finishWithAnimation()
        }
    }

    /**
     * Animates the whole root from its current alpha to 0 over 300 ms; finish() is called in
     * onAnimationEnd, and afterFinish runs only after it.
     */
    fun finishWithAnimation(afterFinish: (() -> Unit)? = null) {
        LogUtil.debugWithTag("BasePushLockActivity finishAc","FloLog")
        ObjectAnimator.ofPropertyValuesHolder(
            rootViewBind.root, PropertyValuesHolder.ofFloat("alpha", 0f)
        ).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    finish()
                    afterFinish?.invoke()
                }
            })
            start()
        }
    }


    /**
     * Called once from onCreate, before initView.
     */
    abstract fun getBinding(): ViewBinding
    abstract fun initView()
}
