/*
 * Builds the Me tab: a profile card, three goal chips, a sync row, a subscription card and a menu
 * list whose entries open screens, dialogs, mail or the sign-out flows. The view binding is
 * created in createContentView and nulled in onDestroyView, so the UI-updating methods read it
 * through null checks or return early. Syncing follows a fixed path: startSync disables the sync
 * row, spins the icon and asks the view model to sync; the syncResult observer undoes that,
 * reports the outcome and, when an exit was requested, calls doExit. doExit records the current
 * goal in lastGoal before signing out, and the CycleUpdateEvent handler compares it with the goal
 * afterwards to publish a GoalChangeEvent. Google sign-in is started by startGoogleSignIn and
 * finished in signInLauncher, which hands the account fields to a background call.
 */
package com.health.luna.ui.main.me

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.ui.UgcBlackActivity
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.business.pregnancy.ui.PregnancyBreakActivity
import com.health.luna.business.pregnancy.ui.PregnancyWelcomeActivity
import com.health.luna.business.update.VersionManager
import com.health.luna.databinding.FragmentMeBinding
import com.health.luna.model.MyGoal
import com.health.luna.network.UserControl
import com.health.luna.repository.CalendarRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.LangSelectActivity
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.CommonTipsDialog
import com.health.luna.ui.dialog.ContactInfoDialog
import com.health.luna.ui.dialog.SignOutDialog
import com.health.luna.ui.dialog.score.ScoreGuideDialog
import com.health.luna.ui.dialog.score.ScoreGuideSecondDialog
import com.health.luna.ui.dialog.score.ScoreGuideThreeDialog
import com.health.luna.network.entity.req.FeedbackReq
import api.LunaApiClient
import util.DeviceUtils
import com.health.luna.ui.main.me.adapter.MineAdapter
import com.health.luna.ui.main.me.model.MineItem
import com.health.luna.ui.setting.BgSettingActivity
import com.health.luna.ui.setting.SettingActivity
import com.health.luna.ui.viewmodel.CalendarViewModel
import com.health.luna.ui.viewmodel.MeViewModel
import com.health.luna.utils.LogUtil
import device.DeviceIds
import ui.pager.DensityUtils
import app.event.CycleUpdateEvent
import app.event.GoalChangeEvent
import app.event.RedDotCheckEvent
import app.event.UserUpdateEvent
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils
import util.MmkvStore
import util.WindowInsetsHelper
import app.vast.VastTrackingHelper

/**
 * Uses MeViewModel for syncData, syncing and syncResult; the event observers set up in onInitData
 * keep the profile, subscription text and menu current while the fragment is started or resumed.
 */
class MeFragment : BaseFragment<MeViewModel>() {

    /**
     * Non-null only between createContentView and onDestroyView; code that may run after the view
     * is gone, such as observers and coroutine callbacks, must read it with ?. or after a null
     * check.
     */
    var binding: FragmentMeBinding? = null

    /** Set once the main screen has filled the menus (the first time the tab is shown). */
    var hasLoaded = false
    private val launcherActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    /**
     * Backing list handed to MineAdapter; initTwoListItem clears and refills it on every rebuild,
     * so entries never pile up across calls.
     */
    val menuItems = arrayListOf<MineItem>()
    var mineAdapter: MineAdapter? = null
    /**
     * Set by startGoogleSignIn: true when sign-in was started from the sync row by a signed-out
     * user, false when started from the login text.
     */
    var syncOnSignIn: Boolean = false
    /**
     * Set by startSync and read by the syncResult observer; when true, the finished sync is
     * followed by doExit whether it succeeded or failed. It keeps its value until the next
     * startSync.
     */
    private var pendingExit: Boolean = false
    /**
     * Goal read by doExit just before sign-out. The CycleUpdateEvent handler compares it with the
     * goal after sign-out and clears it once a change is posted; null means nothing is pending.
     */
    var lastGoal: MyGoal? = null

    /**
     * Rebuilds the menu and installs a fresh layout manager and adapter each time. Called from
     * refreshUserInfo and on RedDotCheckEvent, so the login-only entries and the update flag
     * follow the current state. Needs a live binding, since it dereferences binding with !!.
     */
    fun initTwoListItem() {
        menuItems.apply {
            clear()
            add(
                MineItem(
                    R.string.App_Video_text30,
                    R.drawable.svg_user_black
                )
            )
            add(
                MineItem(
                    R.string.App_LanguageSelect,
                    R.drawable.svg_icon_language
                )
            )
            add(
                MineItem(
                    R.string.App_Rating,
                    R.drawable.svg_icon_ratings_comments
                )
            )
            add(
                MineItem(
                    R.string.App_contact,
                    R.drawable.svg_icon_settings_contact
                )
            )
            add(
                MineItem(
                    R.string.App_bg_setting,
                    R.drawable.svg_icon_bg_set
                )
            )
            add(
                MineItem(
                    R.string.App_Unit_Setting,
                    R.drawable.svg_icon_unit_set
                )
            )
            // The third argument is the result of shouldShowUpdateDialog, evaluated anew on every
            // rebuild.
            add(
                MineItem(
                    R.string.App_update,
                    R.drawable.svg_icon_update, VersionManager.shouldShowUpdateDialog()
                )
            )
            // A signed-out user gets eight entries; a signed-in user gets ten, with sign-out and
            // account deletion placed just before the privacy entry.
            if (UserControl.isLogin()) {
                // 登录成功的情况下展示
                add(
                    MineItem(
                        R.string.App_Exit,
                        R.drawable.svg_icon_log_out
                    )
                )
                add(
                    MineItem(
                        R.string.App_Sign_Delete_Account,
                        R.drawable.svg_icon_off
                    )
                )
            }
            add(
                MineItem(
                    R.string.App_privacy,
                    R.drawable.svg_icon_privacy_agreement
                )
            )
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding!!.twoRecycler.layoutManager = linearLayoutManager

        mineAdapter = MineAdapter(menuItems)
        binding!!.twoRecycler.adapter = mineAdapter
        // Each branch matches the value passed to onItemClick against the title string id of one
        // menu entry; a value that matches no branch does nothing.
        mineAdapter?.itemClickListener = object : MineAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int) {
                when (pos) {
                    R.string.App_Video_text30 -> {
                        val activity = requireAppActivity()
                        activity.startActivity(Intent(activity, UgcBlackActivity::class.java))
                    }

                    R.string.App_LanguageSelect -> {
                        EventReport.reportEventSimple("Me_LanguageSelection_Click")
                        startActivity(Intent(activity, LangSelectActivity::class.java))
                    }

                    R.string.App_Rating -> {
                        EventReport.reportEventSimple("Me_Ratings_Click")
                        // Up to three dialogs are chained: star picking, then either the store
                        // prompt or the written feedback form, all shown with the parent fragment
                        // manager.
                        ScoreGuideDialog(
                            onStarSelected = { star ->
                                // As on home: five stars lead to the app store, fewer ask for
                                // written feedback.
                                if (star == 5) {
                                    ScoreGuideSecondDialog({ DeviceUtils.openAppStore(context) }, {
                                    }).showSafely(parentFragmentManager)
                                } else {
                                    ScoreGuideThreeDialog(star, { content ->
                                        lifecycleScope.launch {
                                            // The feedback request runs in the fragment's
                                            // lifecycle scope, so destroying the fragment cancels
                                            // it; the thank-you toast below is shown at once and
                                            // does not wait for the call's result.
                                            LunaApiClient.safeApiCall { api -> api.submitFeedback(FeedbackReq(content, "")) }
                                        }
                                        ToastUtils.showShort(getString(R.string.App_Rating_Toast))
                                    }, {
                                    }).showSafely(parentFragmentManager)
                                }
                            },
                            onDismissCallback = {
                            }
                        ).showSafely(parentFragmentManager)
                    }

                    R.string.App_contact -> {
                        EventReport.reportEventSimple("Me_ContactUs_Click")

                        // The mail subject is the suggestion template filled with the app name.
                        val subject = getString(
                            R.string.App_Suggestion,
                            getString(R.string.app_name)
                        )

                        // 构建邮件正文
                        var body = ""
                        // 添加用户UID（如果已登录）
                        val userId = if (UserControl.isLogin()) {
                            "UID :  ${UserControl.getUserId()}\n"
                        } else {
                            // 如果未登录，添加设备ID信息
                            val deviceId = DeviceIds.getDeviceId(requireAppActivity())
                            "DeviceID : ${deviceId}\n"
                        }
                        // The body carries one identifier line, the user id when signed in or the
                        // device id otherwise, followed by an app version line.
                        body += "$userId"
                        body += "AppVersion : 2.11.2\n"


                        // 使用Intent创建邮件
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            // Subject and body are URI-encoded so spaces, colons and newlines
                            // survive inside the mailto query string.
                            data = Uri.parse(
                                "mailto:support@contact.example?subject=" +
                                        Uri.encode(subject) + "&body=" + Uri.encode(body)
                            )
                        }

                        // When no installed app handles ACTION_SENDTO, startActivity throws and
                        // the contact info dialog is shown instead, so the user still sees how to
                        // reach support.
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            // 没有安装邮件应用时的处理
                            val dialog = ContactInfoDialog()
                            dialog.show(parentFragmentManager, "ContactInfoDialog")
                        }
                    }

                    R.string.App_Unit_Setting -> {
                        EventReport.reportEventSimple("Me_UnitSettings_Click")
                        val activity = requireAppActivity()
                        activity.startActivity(Intent(activity, SettingActivity::class.java))
                    }

                    R.string.App_bg_setting -> {
                        EventReport.reportEventSimple("Me_BackgroundSettings_Click")
                        val activity = requireAppActivity()
                        activity.startActivity(Intent(activity, BgSettingActivity::class.java))
                    }

                    R.string.App_privacy -> {
                        EventReport.reportEventSimple("Me_PrivacyPolicy_Click")
                        context?.let {
                            it.startActivity(Intent(it, PrivacyActivity::class.java))
                        }
                    }

                    R.string.App_update -> {
                        EventReport.reportEventSimple("Me_Update_Click")
                        VersionManager.checkVersionInfo(requireActivity(), "Me")
                    }

                    R.string.App_Exit -> {
                        // While a sync is running the sign-out entry is ignored, so a second sync
                        // with a pending exit cannot start on top of the first.
                        if (viewModel.syncing) {
                            return
                        }
                        // Confirming does not sign out directly: startSync(true) sets pendingExit,
                        // and the syncResult observer calls doExit once the sync has finished.
                        SignOutDialog(
                            R.string.App_Exit,
                            confirmCallback = {
                                // 退出前先同步数据，同步结束后再退出
                                startSync(true)
                            },
                            cancelCallback = {})
                            .showIfNotAdded(parentFragmentManager)
                    }

                    R.string.App_Sign_Delete_Account -> {
                        // The confirm action is a SyncGoalAction given this fragment; cancelling
                        // does nothing.
                        SignOutDialog(
                            R.string.App_Sign_Delete_Account,
                            confirmCallback = SyncGoalAction(this@MeFragment),
                            cancelCallback = {
                            }).showIfNotAdded(parentFragmentManager)
                    }

                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. It reads the current goal into lastGoal first, so the
     * CycleUpdateEvent handler can tell whether sign-out changed it, then signs out. Only when
     * signOut returns true does it switch to the main dispatcher to redraw the profile and the
     * sync time; on false the UI is left as it was.
     */
    fun doExit() {
        lifecycleScope.launch(Dispatchers.IO) {
            //获取之前的目标
            lastGoal = BusinessRepository.getGoal()
            if (UserControl.signOut()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    refreshUserInfo()
                    updateSyncTime()
                }
            }
        }

    }

    /**
     * Registered as a property initializer because AndroidX requires activity-result launchers to
     * be registered before the fragment is created. A cancelled result shows the cancel toast; any
     * other non-null result is parsed as a Google account.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == Activity.RESULT_CANCELED) {
                // 用户取消登录
                ToastUtils.showShort(R.string.App_cancel_login)
            } else if (result != null) {
                try {
                    // 用户完成登录后通过 signedInAccountFromIntent 方法接收返回的结果，result.data 包含登录的账户信息
                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    // getResult throws ApiException when sign-in failed; the catch below turns
                    // that, and any other exception here, into the failure toast.
                    val account = task.getResult(ApiException::class.java)
                    if (account != null) {
                        val userId = account.id // 用户ID
                        val userName = account.displayName // 用户姓名
                        val avatarUri = account.photoUrl?.toString()
                        val idToken = account.idToken
                        val email = account.email // 用户邮箱
                        // Token, name, email, avatar and id go to MeFragmentSignInSync.signInSync
                        // on the IO dispatcher within the fragment's lifecycle scope; the id token
                        // and email are the ones requested in startGoogleSignIn.
                        lifecycleScope.launch(Dispatchers.IO) {
                            MeFragmentSignInSync.signInSync(
                                this@MeFragment,
                                idToken,
                                userName,
                                email,
                                avatarUri,
                                userId
                            )
                        }
                    } else {
                        ToastUtils.showShort(R.string.Login_Fail)
                    }
                } catch (e: Exception) {
                    ToastUtils.showShort(R.string.Login_Fail)
                }
            }
        }

    /**
     * Checks connectivity first; without a network it shows the failure toast and leaves
     * syncOnSignIn unchanged. The options ask for an ID token for the configured web client id and
     * for the email, which signInLauncher later reads from the account.
     */
    private fun startGoogleSignIn(fromSync: Boolean) {
        if (!VastTrackingHelper.isNetworkAvailable(requireContext())) {
            ToastUtils.showShort(R.string.Login_Fail)
            return
        }
        // 设置标志，记录登录来源
        syncOnSignIn = fromSync
        // 配置Google登录选项
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // Skipped when the fragment has no context; then no sign-in screen appears, although
        // syncOnSignIn has already been set.
        context?.let {
            // 获取Google登录客户端
            val googleSignInClient = GoogleSignIn.getClient(it, gso)
            // 获取登录Intent
            val signInIntent = googleSignInClient.signInIntent
            // 启动登录Intent，并指定处理登录结果的方法
            signInLauncher.launch(signInIntent)
        }
    }

    /**
     * Redraws the profile card, goal chips and menu from UserControl and BusinessRepository.
     * Called on user and cycle update events and after sign-out; it returns early once the view is
     * destroyed.
     */
    fun refreshUserInfo() {
        if (binding == null) return
        binding!!.nameText.text = UserControl.getNickname()
        UGCUserRepository.loadAvatar(
            binding!!.header,
            UserControl.getUserId(),
            UserControl.getUser()?.userAvatar,
            UserControl.getUser()?.nickname,
            UserControl.getUserLevel()
        )
        // The uid label is the localized prefix followed directly by the user id, with no
        // separator added here.
        binding!!.userIdText.text = resources.getString(R.string.App_uid) + UserControl.getUserId()
        // The login prompt is visible only to a signed-out user.
        binding!!.loginText.visibility =
            if (!UserControl.isLogin()) View.VISIBLE else View.GONE

        // Exactly one chip is highlighted: the selected one gets the c5 background and white text,
        // the other two the c2 background and t1 text. The final else covers the pregnancy goal
        // and any goal other than the first two.
        if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
            binding?.periodText?.setBackgroundResource(R.drawable.bg_radius12_c2)
            binding?.prePregnancyText?.setBackgroundResource(R.drawable.bg_radius12_c5)
            binding?.pregnancyText?.setBackgroundResource(R.drawable.bg_radius12_c2)
            binding?.periodText?.setTextColor(resources.getColor(R.color.t1))
            binding?.prePregnancyText?.setTextColor(resources.getColor(R.color.white))
            binding?.pregnancyText?.setTextColor(resources.getColor(R.color.t1))
        } else if (BusinessRepository.getGoal() == MyGoal.TRACKING_PERIOD) {
            binding?.periodText?.setBackgroundResource(R.drawable.bg_radius12_c5)
            binding?.prePregnancyText?.setBackgroundResource(R.drawable.bg_radius12_c2)
            binding?.pregnancyText?.setBackgroundResource(R.drawable.bg_radius12_c2)
            binding?.periodText?.setTextColor(resources.getColor(R.color.white))
            binding?.prePregnancyText?.setTextColor(resources.getColor(R.color.t1))
            binding?.pregnancyText?.setTextColor(resources.getColor(R.color.t1))
        } else {
            binding?.periodText?.setBackgroundResource(R.drawable.bg_radius12_c2)
            binding?.prePregnancyText?.setBackgroundResource(R.drawable.bg_radius12_c2)
            binding?.pregnancyText?.setBackgroundResource(R.drawable.bg_radius12_c5)
            binding?.periodText?.setTextColor(resources.getColor(R.color.t1))
            binding?.prePregnancyText?.setTextColor(resources.getColor(R.color.t1))
            binding?.pregnancyText?.setTextColor(resources.getColor(R.color.white))
        }

        // Rebuilding the menu here keeps the sign-out and delete-account entries in line with the
        // login state just drawn.
        initTwoListItem()
    }

    /**
     * KEY_LAST_SYN_TIME holds the last sync time in milliseconds, read with a default of 0. The
     * label is shown only to a signed-in user with a positive value, as the fixed prefix plus the
     * time in the pattern yyyy MMM dd HH:mm; otherwise it is hidden.
     */
    fun updateSyncTime() {
        if (UserControl.isLogin() && MmkvStore.getLong(
                0L,
                "KEY_LAST_SYN_TIME",
                false
            ) > 0L
        ) {
            binding?.syncTimeText?.visibility = View.VISIBLE
            binding?.syncTimeText?.text =
                "${getString(R.string.App_Login_Content3)}${
                    DateUtils.formatMillis(
                        MmkvStore.getLong(
                            0L,
                            "KEY_LAST_SYN_TIME",
                            false
                        ),
                        "yyyy MMM dd HH:mm"
                    )
                }"
        } else {
            binding?.syncTimeText?.visibility = View.GONE
        }
    }

    /**
     * Three cases: a non-VIP sees text1 with the date hidden; a lifetime VIP sees text2 with the
     * date hidden; any other VIP sees the plan's period name, or text7 when no period type is
     * known, plus text6 and the expiry date.
     */
    fun updateSubscribeText() {
        if (UserControl.isVip()) {
            if (UserControl.isLifetimeVip()) {
                binding?.vipText?.text = getString(R.string.App_subscribe_text2)
                binding?.vipDateText?.visibility = View.GONE
            } else {
                // 没有订阅周期信息时显示默认文案
                val strId = UserControl.getUserPower()?.periodType?.strId
                    ?: R.string.App_subscribe_text7
                binding?.vipText?.text = getString(strId)
                binding?.vipDateText?.text =
                    getString(R.string.App_subscribe_text6) + " " + UserControl.getExpireDate()
                binding?.vipDateText?.visibility = View.VISIBLE
            }
        } else {
            binding?.vipText?.text = getString(R.string.App_subscribe_text1)
            binding?.vipDateText?.visibility = View.GONE
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // Inflated with attachToParent false, as fragment views must not be attached to the
        // container by the inflater.
        binding = FragmentMeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
    }

    /**
     * Wires the click handlers. Each goal chip does nothing when its goal is already the selected
     * one.
     */
    override fun initViews(savedInstanceState: Bundle?) {


        val viewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)

        binding?.run {
            scrollRoot.run {
                WindowInsetsHelper.applyStatusBarMargin(0, this)
                // 开启滚动监听
                registerScroll = true
            }

            userCard.bindClick {
                UgcUserActivity.start(
                    requireAppActivity(),
                    UserControl.getUserId()
                )
            }
            periodText.bindClick {
                // Switching to period tracking from prepare-pregnancy asks for confirmation first;
                // from any other goal PregnancyBreakActivity opens directly with TRACKING_PERIOD.
                if (BusinessRepository.getGoal() != MyGoal.TRACKING_PERIOD) {
                    EventReport.reportEventSimple("Me_PeriodMode_Click")
                    if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
                        //需要弹窗确认一下是否切换
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_Period_Hint_title),
                            getString(R.string.App_Period_Hint_content),
                        )
                        dialog.setCancel(getString(R.string.App_ask_no)) {
                            //Cancel no事件回调
                            EventReport.reportEventSimple("Me_PeriodModeCancel_Click")
                        }
                        dialog.setConfirm(getString(R.string.App_ask_yes)) {
                            //Confirm yes事件回调
                            confirmPeriodCallback()
                        }
                        dialog.showSafely(
                            parentFragmentManager
                        )
                    } else {
                        PregnancyBreakActivity.start(
                            requireAppActivity(),
                            MyGoal.TRACKING_PERIOD
                        )
                    }
                }
            }

            prePregnancyText.bindClick {
                // Mirrors the period chip: from tracking-period a confirmation dialog is shown,
                // from any other goal PregnancyBreakActivity opens at once with PREPARE_PREGNANCY.
                if (BusinessRepository.getGoal() != MyGoal.PREPARE_PREGNANCY) {
                    EventReport.reportEventSimple("Me_ConceptionMode_Click")
                    if (BusinessRepository.getGoal() == MyGoal.TRACKING_PERIOD) {
                        //需要弹窗确认一下是否切换
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_Pregnancy_Hint_title),
                            getString(R.string.App_Pregnancy_Hint_content),
                        )
                        dialog.setCancel(getString(R.string.App_ask_no)) {
                            //Cancel no事件回调
                            EventReport.reportEventSimple("Me_ConceptionModeCancel_Click")
                        }
                        dialog.setConfirm(getString(R.string.App_ask_yes)) {
                            //Confirm yes事件回调
                            confirmPregnancyCallback()
                        }
                        dialog.showSafely(
                            parentFragmentManager
                        )
                    } else {
                        PregnancyBreakActivity.start(
                            requireAppActivity(),
                            MyGoal.PREPARE_PREGNANCY
                        )
                    }
                }
            }

            pregnancyText.bindClick {
                // The pregnancy goal is entered through its welcome screen rather than through
                // PregnancyBreakActivity.
                if (BusinessRepository.getGoal() != MyGoal.PREGNANCY) {
                    EventReport.reportEventSimple("Me_Pregnancy_Click")
                    val activity = requireAppActivity()
                    activity.startActivity(Intent(activity, PregnancyWelcomeActivity::class.java))
                }
            }

            binding?.loginText?.setOnClickListener {
                startGoogleSignIn(false)
            }
            // A signed-in user syncs at once with no exit afterwards; a signed-out user is sent to
            // Google sign-in with syncOnSignIn set to true.
            binding?.syncLayout?.bindClick {
                EventReport.reportEventSimple("Me_SyncData_Click")
                if (UserControl.isLogin()) {
                    startSync(false)
                } else {
                    startGoogleSignIn(true)
                }
            }
        }

        // Refreshes the subscription text before opening the subscribe screen.
        binding?.vipCard?.bindClick {
            //Vip 点击
            updateSubscribeText()
            SubscribeActivity.start(requireAppActivity())
        }
    }

    /**
     * Both confirm callbacks report their confirm event and then start PregnancyBreakActivity with
     * the chosen goal.
     */
    private fun confirmPregnancyCallback() {
        EventReport.reportEventSimple("Me_ConceptionModeConfirm_Click")
        PregnancyBreakActivity.start(
            requireAppActivity(),
            MyGoal.PREPARE_PREGNANCY
        )
    }

    private fun confirmPeriodCallback() {
        EventReport.reportEventSimple("Me_PeriodModeConfirm_Click")
        PregnancyBreakActivity.start(
            requireAppActivity(),
            MyGoal.TRACKING_PERIOD
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; later UI calls see null and skip
        // their view work.
        binding = null
    }

    /**
     * Puts the sync row into its busy state: shows the syncing text, disables the row so it cannot
     * be pressed again, and starts the spinning icon unless it already runs. The result arrives
     * through viewModel.syncResult, whose observer restores the row. In this class, true is passed
     * only from the sign-out confirmation.
     */
    fun startSync(exitAfterSync: Boolean) {
        pendingExit = exitAfterSync
        binding?.syncText?.text = getString(R.string.App_Systolicing)
        binding?.syncLayout?.isEnabled = false
        if (!rotateAnimator.isRunning) {
            // Points the animator at the icon of the current binding, since the lazily built
            // animator may still hold a view from an earlier binding.
            rotateAnimator.setTarget(binding?.syncIcon)
            rotateAnimator.start()
        }
        viewModel.syncData()
    }

    /**
     * Lazy, so it is built on the first sync. startSync points it at the syncIcon of the current
     * binding. At 2000 ms per 360 degrees, the icon turns 180 degrees per second.
     */
    private val rotateAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding?.syncIcon, "rotation", 0f, 360f).apply {
            duration = 2000 // 旋转一周的时间
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            interpolator = LinearInterpolator() // 使动画均速运行
        }
    }

    /**
     * Reports the show event and sets a transparent status bar again on every resume; the status
     * bar color belongs to the activity, so it is reapplied each time this tab comes back.
     */
    override fun onResume() {
        super.onResume()
        EventReport.reportEventSimple("Me_Show")

        // 状态栏透明
        DensityUtils.setStatusBarColor(
            requireAppActivity(),
            ContextCompat.getColor(
                Utils.getApp().applicationContext, R.color.transparent
            )
        )

    }

    /**
     * Subscribes to application-wide events tied to this fragment's lifecycle and delivered on the
     * main dispatcher: VIP changes redraw the subscription text, cycle and user updates redraw the
     * profile, and red-dot checks rebuild the menu. The first three deliver while at least
     * STARTED; the red-dot observer uses RESUMED.
     */
    override fun onInitData() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipStateEvent ->
            updateSubscribeText()
        }
        //监听周期变更
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            CycleUpdateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: CycleUpdateEvent ->
            refreshUserInfo()

            LogUtil.debug("Goal===============${lastGoal}===${BusinessRepository.getGoal()}")

            // Only publishes when a previous goal was recorded by doExit and the current goal
            // differs. A null lastGoal means no goal change from a sign-out is pending.
            if (lastGoal != null && lastGoal != BusinessRepository.getGoal()) {
                // Carries the pre-sign-out goal and the current one; lastGoal is cleared after
                // posting so each change is announced once.
                val goalChangeEvent = GoalChangeEvent(lastGoal!!, BusinessRepository.getGoal())
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    goalChangeEvent,
                    GoalChangeEvent::class.java.name
                )
                lastGoal = null
            }
        }

        //监听登入登出
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            UserUpdateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: UserUpdateEvent ->
            refreshUserInfo()
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            RedDotCheckEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            true
        ) { _: RedDotCheckEvent ->
            lifecycleScope.launch(Dispatchers.IO) {
                // The menu rebuild touches views, so it runs on the main dispatcher.
                withContext(Dispatchers.Main) {
                    initTwoListItem()
                }
            }
        }

        // Observed with the fragment as owner. The value is a success flag; a null value would
        // throw at the !! below. The calendar data is refreshed and the busy state undone before
        // the toast, whatever the outcome.
        viewModel.syncResult.observe(this, Observer {
            CalendarRepository.refresh()
            val success = it!!
            binding?.syncLayout?.isEnabled = true
            binding?.syncText?.text = getString(R.string.App_Login_Content)
            rotateAnimator.cancel()
            if (success) {
                ToastUtils.showShort(R.string.App_SystolicSuccess)
            } else {
                ToastUtils.showShort(R.string.App_SystolicFail)
            }

            updateSyncTime()

            // Sign-out after a requested exit runs even when the sync failed, since only
            // pendingExit is checked here.
            if (pendingExit) {
                doExit()
            }
        })
    }
}
