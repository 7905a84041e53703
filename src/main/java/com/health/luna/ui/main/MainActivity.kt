/*
 * Hosts the six tabs in a ViewPager2 that only the bottom bar and posted switch tasks move. It
 * builds each tab's fragment when the pager asks for it and keeps references to four of them.
 * createObserver listens on the application-scope event bus for goal changes, tab switches and
 * start-up actions. onViewReady posts the first MainAction.execute, and runAction handles each
 * MainActionEvent and then calls execute again, so the queue moves one action at a time. Push
 * intents are parsed in the companion's handleIntent, both on a new intent and as the PUSH
 * start-up step.
 */
package com.health.luna.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.event.GoalChangeEvent
import app.event.MainActionEvent
import app.event.MainTabLocation
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.posts.fragment.PostsFragment
import com.health.luna.business.update.VersionManager
import com.health.luna.business.update.ui.VersionUpdateActivity
import com.health.luna.databinding.ActivityMainBinding
import com.health.luna.model.MyGoal
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushType
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.box.BoxFragment
import com.health.luna.ui.main.calendar.CalendarFragment
import com.health.luna.ui.main.home.HomePrePregnancyFragment
import com.health.luna.ui.main.home.HomePregnancyFragment
import com.health.luna.ui.main.home.HomeSysarioFragment
import com.health.luna.ui.main.info.InfoFragment
import com.health.luna.ui.main.me.MeFragment
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mainui.MainTabSwitchTask
import mainui.PushTypeToken
import navigator.CommonNavigator
import ui.pager.IconGridAdapter

/**
 * The main screen: a pager of the six tabs under a bottom bar (the community tab is the raised
 * image in its middle), the AI doctor button and the play control; after start it runs the
 * [MainAction] queue.
 */
class MainActivity : BaseActivity<BaseViewModel>() {

    /**
     * Order matters: tabs is values(), so each constant's ordinal is its pager position and its
     * slot in the bottom bar's label and icon lists.
     */
    enum class MainTab { HOME, CALENDAR, COMMUNITY, BOX, INFO, ME }

    /** Where an event from elsewhere sends the sleep-aids page. */
    enum class PageLocation {
        None, Aids_Meditation, Aids_Story, Aids_Noise, Aids_Music, Aids_Dream, Aids_MyMusic, Aids_Book, Aids_Breathe
    }

    /** The sub-page inside a [PageLocation]. */
    enum class SubPageLocation {
        Aids_Noise_Mixes, Aids_MyMusic_History, Aids_MyMusic_Collect, Aids_Book,
        Music_Soothing, Music_ASMR, Music_Noise, Music_Classical, Story_Regular
    }

    companion object {
        /**
         * This lives in the companion, so there is one value for the whole process; initData
         * resets it to HOME.
         */
        var currentTab: MainTab = MainTab.HOME

        fun start(context: Context) {
            // NEW_TASK lets callers start the screen from a Context that is not an activity.
            context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** A push tapped while the main screen runs: the push's own handler opens its page. */
        fun handleIntent(intent: Intent) {
            val json = intent.getStringExtra("key_type") ?: return
            // Bad JSON and a null parse result both end in a quiet return.
            val type = try {
                GsonProvider.getGson().fromJson<PushType>(json, PushTypeToken().type)
            } catch (e: Exception) {
                null
            } ?: return
            // Push types with no handler are ignored.
            PushControl.findImplByNotifyId(type)?.onIntentReceived(intent)
        }
    }

    lateinit var binding: ActivityMainBinding

    val tabs: Array<MainTab> = MainTab.values()

    /**
     * Each is null until the adapter creates that page, and each createTab call replaces the
     * reference.
     */
    var calendarFragment: CalendarFragment? = null
    var postsFragment: PostsFragment? = null
    var boxFragment: BoxFragment? = null
    var meFragment: MeFragment? = null

    override fun getLayoutView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun createTab(tab: MainTab): Fragment = when (tab) {
        // The home page is chosen by the goal at the moment the page is created.
        MainTab.HOME -> when (BusinessRepository.getGoal()) {
            MyGoal.PREGNANCY -> HomePregnancyFragment()
            MyGoal.PREPARE_PREGNANCY -> HomePrePregnancyFragment()
            else -> HomeSysarioFragment()
        }
        MainTab.CALENDAR -> CalendarFragment().also { calendarFragment = it }
        MainTab.COMMUNITY -> PostsFragment().also { postsFragment = it }
        MainTab.BOX -> BoxFragment().also { boxFragment = it }
        MainTab.INFO -> InfoFragment()
        MainTab.ME -> MeFragment().also { meFragment = it }
    }

    override fun initData(savedInstanceState: Bundle?) {
        currentTab = MainTab.HOME
        // Swiping is off, so only the bottom bar or a tab switch task changes the page.
        binding.viewPager.isUserInputEnabled = false
        // A limit of 6, the tab count, keeps all six pages attached, so the fragment references
        // above stay current.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = createTab(tabs[position])
        }
        val onSelected = InitPagerTabSelectedAction(tabs, binding, this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onSelected(position)
        })

        // The community slot keeps its place without a label; the raised image covers it.
        val labels = arrayListOf<Int?>(
            R.string.App_Main_Tab_Home, R.string.App_Main_Tab_Calendar, null,
            R.string.App_Main_Tab_Box, R.string.App_Main_Tab_Info, R.string.App_Main_Tab_Me
        )
        // The 0 icon matches the null label: the community slot draws nothing of its own.
        val icons = arrayListOf(
            R.drawable.svg_home_01, R.drawable.svg_tab_bar_calendar, 0,
            R.drawable.svg_home_02, R.drawable.svg_home_03, R.drawable.svg_user_add
        )
        val grey = ContextCompat.getColor(this, R.color.c5)
        binding.bottomIndicator.navigator = CommonNavigator(this).also {
            it.isAdjustMode = true
            // Every list passed here has one entry per label, six in all, in MainTab order.
            it.adapter = IconGridAdapter(
                labels, ArrayList(labels.map { grey }), ArrayList(labels.map { null }),
                ArrayList(labels.map { grey }), ArrayList(labels.map { null }), icons,
                ArrayList(labels.map { 0 }), InitPagerTabPreparedAction(tabs, binding)
            )
        }
        binding.communityImage.setOnClickListener(InitListenerCommunityClick(this))
        binding.aiDoctorView.setOnClickListener { InitListenerAiDoctorAction(this)() }
    }

    override fun createObserver() {
        super.createObserver()
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.observeEvent(this, GoalChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, InitViewResetObserver)
        core.observeEvent(this, MainTabLocation::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { event: MainTabLocation ->
            binding.viewPager.post(MainTabSwitchTask(this, event))
        }
        core.observeEvent(this, MainActionEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false) { event: MainActionEvent ->
            runAction(event.action)
        }
    }

    /** One start-up action; each one that shows nothing moves the queue on at once. */
    private fun runAction(action: MainAction.Action) {
        when (action) {
            // Fetches the version first. The update screen's two buttons and the no-dialog branch
            // all call execute, so the queue goes on either way.
            MainAction.Action.VER_UPDATE -> lifecycleScope.launch {
                VersionManager.getNewVersion("Main")
                if (VersionManager.shouldShowUpdateDialog()) {
                    // The listener is set before the update activity starts, so its buttons can
                    // reach it.
                    VersionUpdateActivity.dialogListener = object : VersionUpdateActivity.VersionUpdateListener {
                        override fun onCancel() = MainAction.execute()
                        override fun onConfirm() = MainAction.execute()
                    }
                    startActivity(Intent(this@MainActivity, VersionUpdateActivity::class.java))
                } else {
                    MainAction.execute()
                }
            }
            MainAction.Action.PUSH -> {
                // Reads the activity's current intent, so a push that opened the app is handled in
                // queue order; onNewIntent keeps that intent current.
                handleIntent(intent)
                MainAction.execute()
            }
            MainAction.Action.WIDGET -> {
                DealAppWidgetDialogNoop()
                MainAction.execute()
            }
            else -> MainAction.execute()
        }
    }

    override fun onViewReady() {
        // posted: the action events are observed from RESUMED on, and one posted before is lost
        binding.root.post { MainAction.execute() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first, so a later PUSH step that reads intent sees this intent and not
        // the launch one.
        setIntent(intent)
        handleIntent(intent)
    }
}
