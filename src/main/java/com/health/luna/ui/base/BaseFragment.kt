/*
 * Base fragment generic over a ViewModel: onAttach stores the host activity, onCreateView
 * delegates to createContentView, and onViewCreated creates the ViewModel from the class's type
 * argument, then runs the init hooks in a fixed order. It also places a tagged empty view or error
 * view into a layout, creating each once, reusing it later and hiding the other. A main-thread
 * handler delays a network-state observation after the first resume, and onDestroy clears its
 * pending callbacks.
 */
package com.health.luna.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.network.manager.NetworkStateManager
import com.health.luna.ui.main.home.HomeSysarioFragment
import com.health.luna.ui.widget.EmptyView
import com.health.luna.ui.widget.ErrorView
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {
    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * 观察网络状态
         */
        fun observeNetworkState(fragment: BaseFragment<*>) {
            // The view's lifecycle is the owner, so the observer is removed when the view is
            // destroyed.
            val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
            // Runs 300 ms after the first resume; if the view is gone by then, the owner lookup
            // above returns early and nothing is observed.
            NetworkStateManager.instance.networkState
                .observe(owner) { netState ->
                    // 首次显示时不处理
                    if (!fragment.firstVisible) {
                        netState!!
                    }
                }
        }
    }

    /**
     * 显示空视图
     */
    fun showEmptyView(
        layout: ConstraintLayout,
        isShowTitle: Boolean = true,
        refreshVisible: Boolean = false,
        requestedIndex: Int = -1,
        onRefresh: (() -> Unit)? = null,
    ) {
        // find or create;
        val emptyView = layout.findViewWithTag<EmptyView>(emptyViewTag)
        // Title, refresh and listener options apply only when the view is created; a later call
        // finds the existing view by tag and just shows it with its first options. A
        // requestedIndex below zero, such as the default -1, appends it as the last child, drawn
        // above earlier siblings.
        if (emptyView == null) {
            val newEmptyView = EmptyView(mActivity)
            newEmptyView.setTitleVisible(isShowTitle)
            newEmptyView.setRefreshVisible(refreshVisible)
            onRefresh?.let(newEmptyView::setOnRefreshListener)
            newEmptyView.tag = emptyViewTag
            newEmptyView.layoutParams = createLayoutParams(layout).apply {
                (this as? ViewGroup.MarginLayoutParams)?.let {
                    // The margin is reset only when the params support margins; plain
                    // ViewGroup.LayoutParams skip this.
                    it.topMargin = 0
                }
            }

            // 处理不同类型的父布局
            if ((layout as Any) is LinearLayoutCompat || (layout as Any) is LinearLayout) {
                // 对于线性布局，插入到顶部
                layout.addView(newEmptyView, 0)
            } else {
                // 对于其他类型的布局，根据索引插入
                if (requestedIndex < 0) {
                    // 默认追加到末尾
                    layout.addView(newEmptyView)
                } else {
                    // 使用指定索引
                    layout.addView(newEmptyView, requestedIndex)
                }
            }
        } else {
            emptyView.visibility = View.VISIBLE
        }

        // 确保错误视图不可见
        val errorView = layout.findViewWithTag<ErrorView>(errorViewTag)
        // Hiding the other view keeps at most one of empty and error visible.
        errorView?.visibility = View.GONE
    }

    /**
     * 显示错误视图
     */
    fun showErrorView(
        layout: ConstraintLayout,
        onRefresh: () -> Unit,
    ) {
        // The refresh text comes from the activity ActivityStackManager reports as current; when
        // there is none, setRefreshText is skipped.
        val tag = ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Refresh)
        // find or create;
        val errorView = layout.findViewWithTag<ErrorView>(errorViewTag)
        // As with the empty view, onRefresh is bound only on creation; a later call with a
        // different lambda keeps the first listener.
        if (errorView == null) {
            val newErrorView = ErrorView(mActivity)
            newErrorView.setTitleVisible(true)
            tag?.let(newErrorView::setRefreshText)
            newErrorView.setRefreshVisible(true)
            newErrorView.setOnRefreshListener {
                onRefresh()
            }
            newErrorView.tag = errorViewTag
            newErrorView.layoutParams = createLayoutParams(layout).apply {
                (this as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = 0
                }
            }

            // 处理不同类型的父布局
            if ((layout as Any) is LinearLayoutCompat || (layout as Any) is LinearLayout) {
                // 对于线性布局，使用默认索引0插入
                layout.addView(newErrorView, 0)
            } else {
                // 对于其他类型的布局，追加到末尾
                layout.addView(newErrorView)
            }
        } else {
            errorView.visibility = View.VISIBLE
        }

        // 确保空视图不可见
        val emptyView = layout.findViewWithTag<EmptyView>(emptyViewTag)
        // Keeps at most one of error and empty visible.
        emptyView?.visibility = View.GONE
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Set in onViewCreated for every page except HomeSysarioFragment pages.
     */
    lateinit var viewModel: VM

    /**
     * Assigned in onAttach; reading it before attach throws.
     */
    lateinit var mActivity: AppCompatActivity

    /**
     * Runs posted work on the main thread; onDestroy removes anything still pending.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * True after each view creation, cleared on the first resume that follows.
     */
    var firstVisible = true
    /**
     * Tags used to find the empty and error views again inside a layout.
     */
    val emptyViewTag = "empty_view_tag"
    val errorViewTag = "error_view_tag"

    /**
     * create vm
     */
    @Suppress("UNCHECKED_CAST")
    open fun createViewModel(): VM {
        // Reads the first type argument of the direct superclass: class X : BaseFragment<HomeVM>()
        // yields HomeVM, but a subclass of X sees an unparameterized superclass and the cast
        // throws, so such classes must override this. The provider is scoped to this fragment.
        return ViewModelProvider(this).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        )
    }

    fun requireAppActivity(): AppCompatActivity = mActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        mActivity = context as AppCompatActivity
    }

    /**
     * view initialize
     */
    open fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * Second setup hook, called right after initViews.
     */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * observers, set up after the views and before the data loads
     */
    open fun createObserver() {
    }

    /**
     * data initialize
     */
    open fun onInitData() {
    }

    /**
     * after initialize
     */
    open fun onAfterInit() {
    }

    open fun isHomeSysarioPage(): Boolean {
        // Default is true only for HomeSysarioFragment; returning true skips ViewModel creation.
        return this is HomeSysarioFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending network-state observation and any other posted task so none runs after
        // destroy.
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContentView(inflater, container)
    }

    override fun onResume() {
        super.onResume()
        // During onResume the fragment lifecycle still reports STARTED, so this holds on each
        // resume; firstVisible limits it to the first resume after each view creation.
        if (lifecycle.currentState == Lifecycle.State.STARTED && firstVisible) {
            firstVisible = false
            handler.postDelayed(
                { observeNetworkState(this) }, 300
            )
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation. The order is ViewModel, then initViews, createObserver,
        // onInitData and onAfterInit: views exist before observers, and observers before data
        // loads.
        firstVisible = true
        if (!isHomeSysarioPage()) {
            // HomeSysarioFragment gets no ViewModel here, and reading viewModel there throws
            // UninitializedPropertyAccessException.
            viewModel = createViewModel()
        }
        initViews(savedInstanceState)
        initView(savedInstanceState)
        createObserver()
        onInitData()
        onAfterInit()
    }

    /**
     * 创建适当的布局参数
     */
    fun createLayoutParams(parent: ViewGroup): ViewGroup.LayoutParams {
        return when (parent) {
            is LinearLayoutCompat -> LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
            )

            is LinearLayout -> LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            is RelativeLayout -> RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            is ConstraintLayout -> ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )

            is FrameLayout -> FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
