/*
 * Provides a shared activity base that builds the content view, creates the screen's ViewModel
 * from the subclass's generic type argument, and then calls subclass hooks in a fixed order during
 * onCreate. Subclasses supply getLayoutView and may override createObserver, initView, both
 * initData methods, onViewReady and onNetworkStateChanged. The activity keeps
 * ActivityHookManager's current-activity reference updated in onCreate, onResume and onStop, and
 * the screenshot dialog and network handling read that reference. It also offers helpers for
 * tagged empty and error overlays, loading dialogs tracked per class name, status bar padding and
 * interstitial ads. On destroy it removes this screen's ad refresh entry.
 */
package com.health.luna.ui.base

import app.activity.ActivityStackManager as ActivityHookManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.NetworkUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.ad.AdRefresh
import com.health.luna.business.answer.ui.AnswerActivity
import com.health.luna.business.posts.ui.topic.TopicDetailActivity
import com.health.luna.network.manager.NetworkStateManager
import com.health.luna.repository.CalendarRepository
import com.health.luna.screenshot.ScreenShotOperation
import com.health.luna.ui.dialog.SystemScreenShotDialog
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.NotNetActivity
import com.health.luna.ui.splash.CustomActivity
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.ui.unlock.UnLockActivity
import com.health.luna.ui.unlock.UnlockManager
import com.health.luna.ui.widget.EmptyView
import com.health.luna.ui.widget.ErrorView
import com.ui.basers.dialog.LoadingDialog
import com.ui.basers.ext.dialogCache as loadingDialogMap
import com.ui.basers.ext.visibilityFlags as loadingStateMap
import com.ui.basers.ext.showLoadingExt
import app.event.ImagePathEvent
import kotlinx.coroutines.Dispatchers
import app.locale.LocaleUtils
import state.NetworkState
import ui.pager.DensityUtils
import util.WindowUtils
import app.settings2.AppSettings
import app.ui.widget.setSystemBarsVisible
import util.StatusBarPaddingListener
import util.WindowInsetsHelper
import java.lang.reflect.ParameterizedType

/**
 * VM must be named directly as the type argument in the subclass declaration, because onCreate
 * reads it by reflection; a subclass of a subclass that repeats no type argument makes the cast to
 * ParameterizedType fail.
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate before createObserver runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     * The tags mark the overlays so the show and hide calls find an existing one instead of adding
     * a second.
     */
    private val emptyViewTag = "empty_view_tag"
    private val errorViewTag = "error_view_tag"

    /**
     * Adds at most one EmptyView under a parent: the first call builds, configures and adds it,
     * and later calls only make it visible again, ignoring any new title, texts or callback.
     */
    protected fun showEmptyView(
        parentViewGroup: ConstraintLayout,
        title: String? = null,
        titleVisible: Boolean = true,
        refreshText: String? = null,
        refreshVisible: Boolean = false,
        index: Int = -1,
        onRefresh: (() -> Unit)? = null
    ) {
        // findViewWithTag also searches nested children, so an overlay anywhere below the parent
        // counts as existing.
        val v: EmptyView? = parentViewGroup.findViewWithTag(emptyViewTag)
        if (v == null) {
            val emptyView = EmptyView(this)
            title?.let { emptyView.setTitle(it) }
            emptyView.setTitleVisible(titleVisible)
            refreshText?.let { emptyView.setRefreshText(it) }
            emptyView.setRefreshVisible(refreshVisible)
            onRefresh?.let {
                emptyView.setOnRefreshListener(it)
            }
            emptyView.tag = emptyViewTag
            // A zero top margin is set only when the parent's params type supports margins.
            val params = createLayoutParams(parentViewGroup)
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin = 0;
            }
            emptyView.layoutParams = params
            if ((parentViewGroup as ViewGroup) is LinearLayoutCompat || (parentViewGroup as ViewGroup) is LinearLayout) {
                parentViewGroup.addView(emptyView, 0)
            } else {
                // A negative index, such as the default -1, appends the view after all children; 0
                // or more inserts it at that position.
                if (index < 0) {
                    parentViewGroup.addView(emptyView)
                } else {
                    parentViewGroup.addView(emptyView, index)
                }
            }
        } else {
            v.isVisible = true
        }
    }

    /**
     * Works like showEmptyView but accepts any ViewGroup, sets no title text, and by default shows
     * a refresh button labelled with the App_Refresh string.
     */
    protected fun showErrorView(
        parentViewGroup: ViewGroup,
        titleVisible: Boolean = true,
        refreshText: String? = getString(R.string.App_Refresh),
        refreshVisible: Boolean = true,
        index: Int = -1,
        onRefresh: (() -> Unit)? = null
    ) {
        val v: ErrorView? = parentViewGroup.findViewWithTag(errorViewTag)
        if (v == null) {
            val errorView = ErrorView(this)
            errorView.setTitleVisible(titleVisible)
            refreshText?.let {
                errorView.setRefreshText(it)
            }
            errorView.setRefreshVisible(refreshVisible)
            errorView.tag = errorViewTag
            onRefresh?.let {
                errorView.setOnRefreshListener(it)
            }
            val params = createLayoutParams(parentViewGroup)
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin = 0;
            }
            errorView.layoutParams = params
            // Linear parents always get the view at position 0, the top of the column, and the
            // index argument is ignored for them.
            if (parentViewGroup is LinearLayoutCompat || parentViewGroup is LinearLayout) {
                parentViewGroup.addView(errorView, 0)
            } else {
                if (index < 0) {
                    parentViewGroup.addView(errorView)
                } else {
                    parentViewGroup.addView(errorView, index)
                }
            }
        } else {
            v.isVisible = true
        }
    }

    /**
     * Skips the loading UI while isStateSaved is true, which is from onSaveInstanceState until the
     * next onCreate or onResume.
     */
    fun showMessage(message: String = "") {
        if (!isStateSaved) {
            showLoadingExt(message)
        }
    }

    /**
     * Returns MATCH_PARENT on both axes, built with the parent's own params class so addView
     * accepts it; an unknown parent gets plain ViewGroup params, which carry no margins.
     */
    fun createLayoutParams(group: ViewGroup): ViewGroup.LayoutParams {
        return when (group) {
            is LinearLayoutCompat -> {
                LinearLayoutCompat.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }

            is LinearLayout -> {
                LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }

            is RelativeLayout -> {
                RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }

            is ConstraintLayout -> {
                ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }

            is FrameLayout -> {
                FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }

            else -> {
                ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
        }
    }

    /**
     * Hides with GONE rather than removing the view, so the next showEmptyView reuses it; does
     * nothing if no EmptyView was ever added.
     */
    fun hideEmptyView(parentViewGroup: ConstraintLayout) {
        val v = parentViewGroup.findViewWithTag<EmptyView>(emptyViewTag)
        v?.isGone = true
    }


    /**
     * Accepts any View; does nothing when no ErrorView with the tag lies under it.
     */
    fun hideErrorView(parentViewGroup: View) {
        val v = parentViewGroup.findViewWithTag<ErrorView>(errorViewTag)
        v?.isGone = true
    }

    /**
     * Starts true, is cleared in onCreate and onResume, and is set again in onSaveInstanceState;
     * showMessage reads it. super is not called, so no fragment is saved: a recreated screen
     * builds its fragments again, and dialogs that take constructor arguments are not restored.
     */
    var isStateSaved = true
    override fun onSaveInstanceState(outState: Bundle) {
        isStateSaved = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isStateSaved = false
        // Window setup runs before super.onCreate and setContentView: the topic detail page shows
        // the system bars, the answer page gets WindowUtils.setupWindow, and every screen then
        // gets setLightStatusBar with true.
        if (isTopicDetailPage()) {
            window.setSystemBarsVisible(true, false)
        } else {
            if (isAnswerPage()) {
                WindowUtils.setupWindow(window)
            }
        }
        WindowUtils.setLightStatusBar(window, true)
        // Registered as the current activity at creation, so handlers that check it can find this
        // screen before onResume.
        ActivityHookManager.currentActivity = this
        super.onCreate(savedInstanceState)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.c1_1)
        val layoutView = getLayoutView()
        setContentView(layoutView)
        // The ViewModel class is the first type argument of the subclass's generic superclass
        val viewModelType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // Example: for FooActivity : BaseActivity<FooViewModel>(), the argument is FooViewModel,
        // and ViewModelProvider returns the instance scoped to this activity, which is kept across
        // configuration changes.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[viewModelType as Class<VM>]
        // Order matters: viewModel exists before createObserver, and observers are set up before
        // initData loads anything.
        createObserver()
        initView(savedInstanceState)
        initData(savedInstanceState)
        // Both initData overloads run, the Bundle version first, so a subclass may override either
        // one.
        initData()
        onViewReady()
        // Adds a second observer on the same network LiveData; a subclass that overrides
        // createObserver without calling super loses the NotNetActivity handling but still
        // receives onNetworkStateChanged.
        observeNetworkState()
        // Only on the main screen while the app is locked: with no PIN stored, the biometric
        // switch is turned off, and the lock screen opens only when both a PIN and its email are
        // stored.
        if (isMainPage() && !UnlockManager.unlocked) {
            var needUnLock = UnlockManager.getPinInfo().pin.isNullOrEmpty()
            if (needUnLock && AppSettings.isBiometricSwitchOpen()) {
                AppSettings.setBiometricSwitchOpen(false)
            }
            needUnLock =
                !UnlockManager.getPinInfo().pin.isNullOrEmpty() && !UnlockManager.getPinInfo().pinEmail.isNullOrEmpty()
            if (needUnLock) {
                startActivity(Intent(this@BaseActivity, UnLockActivity::class.java))
            }
        }
        // Observed from CREATED on, yet the dialog appears only in the activity that is current,
        // so with several screens alive just one reacts; showIfNotAdded keeps a second copy from
        // being added.
        if (isScreenShotEnabled()) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                this,
                ImagePathEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { event: ImagePathEvent ->
                if (ActivityHookManager.getCurrentActivity() == this) {
                    SystemScreenShotDialog(event.imagePath).showIfNotAdded(supportFragmentManager)
                }
            }
        }
        // A non-null bundle means the activity is being recreated, so the calendar data is loaded
        // again.
        if (savedInstanceState != null) {
            CalendarRepository.refresh()
        }
    }

    /**
     * Removes only the first refresh entry whose className equals this class name, then restarts
     * the ad timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        val className = javaClass.name
        val iterator = AdRefresh.refreshEntries.iterator()
        var refreshEntry: AdRefresh.RefreshEntry? = null
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.className == className) {
                refreshEntry = next
                break
            }
        }
        refreshEntry?.let {
            AdRefresh.refreshEntries.remove(it)
        }
        AdRefresh.restartTimer()
    }

    override fun onPause() {
        super.onPause()
        if (isScreenShotEnabled()) {
            // Detection stops on pause and starts again in onResume, so it runs only while the
            // screen is in front.
            ScreenShotOperation.stopDetectAction(this)
        }
    }

    override fun onResume() {
        // Cleared before super.onResume so showMessage works again once the screen returns.
        isStateSaved = false
        super.onResume()
        ActivityHookManager.currentActivity = this
        if (isScreenShotEnabled()) {
            ScreenShotOperation.startDetectAction(this)
        }
        // Called on every resume, including the first one.
        AdRefresh.onResume()
    }

    override fun onStop() {
        super.onStop()
        // currentActivity is cleared only if it still points to this activity.
        if (ActivityHookManager.getCurrentActivity() == this) {
            ActivityHookManager.currentActivity = null
        }
    }

    open fun createObserver() {
        // lastConnected starts from NetworkUtils and the closure keeps it between callbacks, so a
        // new value that matches the last one does nothing. Example: if the app starts connected
        // and the state turns disconnected while NetworkUtils agrees, NotNetActivity opens and
        // lastConnected becomes false.
        var lastConnected = NetworkUtils.isConnected()
        NetworkStateManager.instance.networkState.observe(this) { networkState ->
            if (lastConnected != networkState.isConnected) {
                // Opens NotNetActivity only if the new state is disconnected and NetworkUtils.isConnected()
                // also returns false.
                if (!networkState.isConnected && !NetworkUtils.isConnected()) {
                    startActivity(Intent(this, NotNetActivity::class.java))
                } else {
                    // This branch is reached on reconnect, and also when the state says
                    // disconnected but NetworkUtils still reports a connection: with MainActivity
                    // in the stack only NotNetActivity is closed, otherwise the app starts again
                    // at SplashActivity.
                    if (ActivityHookManager.hasActivityNamed(MainActivity::class.java.name)) {
                        ActivityHookManager.finishActivity(NotNetActivity::class.java)
                    } else {
                        startActivity(Intent(this, SplashActivity::class.java))
                    }
                }
                // The stored value comes from NetworkUtils.isConnected(), not from networkState.
                lastConnected = NetworkUtils.isConnected()
            }
        }
    }

    open fun observeNetworkState() {
        // Assumes the LiveData never holds null, since a null value throws at the !! operator.
        NetworkStateManager.instance.networkState.observe(this) { netState ->
            onNetworkStateChanged(netState!!)
        }
    }

    open fun onNetworkStateChanged(netState: NetworkState) {}

    /**
     * These type checks choose per-screen behaviour in onCreate, onPause and onResume, and a
     * subclass can override them instead.
     */
    open fun isAnswerPage() = this is AnswerActivity

    open fun isTopicDetailPage() = this is TopicDetailActivity

    open fun isMainPage() = this is MainActivity

    open fun isScreenShotEnabled(): Boolean {
        // Screenshot detection and the screenshot dialog are on for every screen except
        // CustomActivity.
        return this !is CustomActivity
    }

    /**
     * Called once in onCreate after super.onCreate; the returned view becomes the content view, so
     * it must not already have a parent.
     */
    abstract fun getLayoutView(): View

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun onViewReady() {}


    /**
     * Final, so every screen applies the selected language: when one is saved, the base context is
     * wrapped with LocaleUtils' locale; otherwise the system context is used unchanged.
     */
    final override fun attachBaseContext(newBase: Context) {
        if (!TextUtils.isEmpty(AppSettings.getSelectLang())) {
            try {
                super.attachBaseContext(LocaleUtils.createLocalizedContext(
                    newBase, LocaleUtils.getLocale()))
            } catch (e: Exception) {
            }

        } else {
            super.attachBaseContext(newBase)
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only on the first attach: query the status and navigation bar heights
        if (WindowInsetsHelper.enabled) {
            // The flag is cleared before the queries, so a later activity attaching to a window
            // does not query again.
            WindowInsetsHelper.enabled = false
            WindowInsetsHelper.getStatusBarHeight(this);
            WindowInsetsHelper.getNavBarHeight(this);
        }
    }

    /**
     * Also applies the window setup, then replaces the view's top padding with the status bar
     * height; if the view is not yet attached, StatusBarPaddingListener is added to apply it on
     * attach.
     */
    fun applyStatusBarPadding(view: View?, isLightStatusBar: Boolean) {
        WindowUtils.setLightStatusBar(window, isLightStatusBar);
        WindowUtils.setupWindow(window);
        view?.let {
            if (it.isAttachedToWindow()) {
                val paddingTop = WindowInsetsHelper.getStatusBarHeight(it.context) + DensityUtils.dpToPx(0);
                it.setPadding(it.getPaddingLeft(), paddingTop, it.getPaddingRight(), it.getPaddingBottom());

            } else {
                it.addOnAttachStateChangeListener(StatusBarPaddingListener(it, 0, it))

            }
        }
    }

    /**
     * Whether the ad shows is left to AdControl.showInterIfAllowed for this screen and placeId.
     */
    fun showAd(placeId: String, onResult: () -> Unit) {
        // onResult runs through AdResultCallback when the ad reports start or mute.
        AdControl.showInterIfAllowed(
            this,
            placeId,
            AdResultCallback (
                onResult = onResult
            ),
        )
    }

    /**
     * The loading flag and the dialog are keyed by class name, so two live instances of one
     * activity share an entry, and dismissing from either clears it for both.
     */
    fun dismissLoading() {
        try {
            loadingStateMap[javaClass.name] = false
            val dialog: LoadingDialog? = loadingDialogMap[javaClass.name]?.get()
            dialog?.dismissSafely()
            loadingDialogMap.remove(javaClass.name)
        } catch (e: Exception) {
        }
    }
}
