/*
 * Shows the subscription screen, where the user picks a product from a list and pays for it, or
 * restores earlier purchases. onViewReady loads products through PayUtil on a background
 * coroutine, then fills the lazily built GoodsAdapter on the main thread. The adapter tracks the
 * selected row. The pay button reads that row and hands it to PayUtil.startPay along with the
 * dialog texts. After a restore finishes, refreshVipState redraws the membership panel from
 * UserControl.
 */
package com.health.luna.business.pay.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.Group
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.pay.PayUtil
import com.health.luna.databinding.ActivitySubscribeBinding
import com.health.luna.network.UserControl
import com.health.luna.network.entity.resp.PeriodType
import com.health.luna.network.entity.resp.ProductGoods
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.CommonTipsDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.WindowInsetsHelper.applyStatusBarMargin
import click.bindClick as throttleClick
class SubscribeActivity : BaseActivity<BaseViewModel>() {

    /**
     * Set only in getLayoutView, so anything that reads it, such as initData or refreshVipState,
     * must run after that call.
     */
    lateinit var binding: ActivitySubscribeBinding

    override fun isAnswerPage() = true

    companion object Launcher {
        /**
         * Starts the screen with a plain Intent that carries no extras, so all state comes from
         * UserControl and PayUtil.
         */
        fun start(activity: Context) {
            val intent = Intent(activity, SubscribeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onViewReady() {
        // 已是终身或年度会员且未持有权益时不再拉取商品
        if (!UserControl.isLogin()
            && (UserControl.getUserPower()?.periodType == PeriodType.ALL_LIFE || UserControl.getUserPower()?.periodType == PeriodType.YEAR)
        ) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            getGoods(this@SubscribeActivity)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        applyStatusBarMargin(0, binding.flTop)

        // The arrow button goes through this callback instead of calling finish directly, so the
        // system back action and the arrow both run the same code.
        val backCallback = onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.ivBack.throttleClick {
            backCallback.handleOnBackPressed()
        }

        binding.tvRestore.throttleClick {
            doRestore()
        }

        binding.tvPay.throttleClick {
            //商品信息
            val goods = goodsAdapter.goodsList.getOrNull(goodsAdapter.selectedPosition)
            goods?.let {
                //加载框
                var loadingPopup: LoadingPopupView? = null

                // A logged-in user whose itemId is null ends up with "" from orEmpty below, the
                // same as a logged-out user.
                val oldOrderId = if (UserControl.isLogin()) {
                    UserControl.getUserPower()?.itemId
                } else {
                    ""
                }

                val confirmText = getString(R.string.App_Toast4)
                // Finds the first cached product whose productId equals the current item id. With
                // no match, or an empty id, oldGoods is null and the title gets an empty period
                // label.
                val oldGoods = PayUtil.goodsList?.filter { it.productId == oldOrderId }?.firstOrNull()
                val title = getString(
                    R.string.App_subscribe_text21, when (oldGoods?.period) {
                        PeriodType.WEEX.type -> getString(R.string.App_Pro_31)
                        PeriodType.MONTH.type -> getString(R.string.App_Pro_32)
                        PeriodType.YEAR.type -> getString(R.string.App_Pro_33)
                        else -> ""
                    }
                )
                val cancel = getString(R.string.App_Cancel)
                val confirm = getString(R.string.App_Confirm)

                PayUtil.startPay(
                    this@SubscribeActivity,
                    goods,
                    null,
                    DoPayCallback(
                        this@SubscribeActivity, Ref.ObjectRef<LoadingPopupView?>().apply { element = loadingPopup },
                        goods, oldOrderId.orEmpty(), confirmText, title, cancel, confirm
                    )
                )
            }
        }
        refreshVipState()
    }

    /**
     * The spinner is dismissed only in the doRepairTask callback, after which the VIP UI is
     * redrawn from UserControl.
     */
    private fun doRestore() {
        // The spinner starts before the repair task, so it already covers the screen when any
        // callback dismisses it.
        val loadingPopup = XPopup.Builder(this)
            .asLoading(resources.getString(R.string.App_subscribe_text17), LoadingPopupView.Style.Spinner)
        loadingPopup.show()
        lifecycleScope.launch(Dispatchers.IO) { restoreAfterDelay(loadingPopup) }
        // All three outcomes (failure, success and no order) share onRestored, so the spinner is
        // closed and the panel redrawn whatever the result. The trailing true is passed through to
        // doRepairTask unchanged.
        PayUtil.doRepairTask(object : PayUtil.RepairCallback {
            override fun onRepairFailed() = onRestored()
            override fun onRepairSuccess() = onRestored()
            override fun onNoOrder() = onRestored()
            private fun onRestored() {
                loadingPopup.dismiss()
                refreshVipState()
            }
        }, true)
    }

    /** Fills the goods list with the goods PayUtil offers, priced from the store. */
    private suspend fun getGoods(activity: SubscribeActivity) {
        // A null result leaves the current list untouched. A non-null list fully replaces the old
        // rows, and the swap happens on Main because the adapter must only be changed from the UI
        // thread.
        PayUtil.getGoods { goods ->
            if (goods != null) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    goodsAdapter.goodsList.clear()
                    goodsAdapter.goodsList.addAll(goods)
                    goodsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /** After a lifetime purchase: with an earlier subscription (orderId), offers to restore it. */
    fun handleAdAfterPay(orderId: String, title: String, content: String, closeText: String, confirmText: String) {
        // tipRePay builds the lambda and this line calls it at once with orderId, so an empty
        // orderId shows nothing.
        tipRePay(title, content, closeText, confirmText).invoke(orderId)
    }

    // 订单号不为空时提示用户已有订阅，可选择恢复购买
    private fun tipRePay(
        title: String,
        content: String,
        closeText: String,
        confirmText: String
    ): (String?) -> Unit = { orderId ->
        if (!TextUtils.isEmpty(orderId)) {
            val dialog = CommonTipsDialog(title, content)
            // The cancel action is an empty block, so closing the dialog only dismisses it.
            dialog.setCancel(closeText) {}
            dialog.setConfirm(confirmText) {
                doRestore()
            }
            dialog.showIfNotAdded(supportFragmentManager)
        }
    }

    fun refreshVipState() {
        // The restore button is shown only to logged-out users, whatever their membership.
        binding.tvRestore.isVisible = !UserControl.isLogin()
        // Lifetime is checked before year. A lifetime member sees the panel without a date, a
        // yearly member sees it with the expiry date, and in both cases the purchase list is
        // hidden. Any other period, or none, hides the panel and shows the purchase list.
        when {
            (UserControl.getUserPower()?.periodType == PeriodType.ALL_LIFE) -> {
                binding.clVip.isVisible = true
                binding.tvVipText.text = getString(R.string.App_subscribe_text11)
                binding.tvVipDate.isVisible = false
                binding.nsvPay.isVisible = false
            }

            (UserControl.getUserPower()?.periodType == PeriodType.YEAR) -> {
                binding.clVip.isVisible = true
                binding.tvVipText.text = getString(R.string.App_subscribe_text10)
                binding.tvVipDate.isVisible = true
                binding.tvVipDate.text =
                    getString(R.string.App_subscribe_text12, UserControl.getExpireDate())
                binding.nsvPay.isVisible = false
            }

            else -> {
                binding.clVip.isVisible = false
                binding.nsvPay.isVisible = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
    }

    /**
     * 商品数据适配器：
     * - 负责展示商品列表
     * - 监听并处理商品选择变化
     */
    private val goodsAdapter by lazy {
        // Being lazy, the RecyclerView gets its layout manager and adapter only when this property
        // is first read, either in the goods callback or on a pay tap.
        GoodsAdapter().apply {
            // 初始化 RecyclerView，设置线性布局和适配器
            binding.rvData.layoutManager = LinearLayoutManager(this@SubscribeActivity)
            binding.rvData.adapter = this
            // 设置监听器，处理用户选择的商品
            listener = GoodsPriceListener(this@SubscribeActivity)
        }
    }

    override fun getLayoutView(): View {
        binding = ActivitySubscribeBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * 商品适配器：
     * - 用于展示商品列表，并处理选择逻辑和点击监听
     * - 包含内部类ItemViewHolder用于管理每个商品项的视图组件
     */
    class GoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val goodsList = ArrayList<ProductGoods>()
        /**
         * The index into goodsList and not a product id. It starts at 0, so the first product is
         * preselected once the list fills.
         */
        var selectedPosition = 0
        var listener: OnGoodsSelectedListener? = null

        override fun getItemCount(): Int {
            return goodsList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast is sound because onCreateViewHolder only ever returns ItemViewHolder.
            val item = holder as ItemViewHolder
            val goods = goodsList[position]
            item.priceView.text = goods.price
            when (goods.period) {
                PeriodType.ALL_LIFE.type -> {
                    item.hotView.isVisible = false
                    item.durationView.text = item.itemView.context.getString(R.string.App_subscribe_text2)
                    item.hintView.isVisible = false
                }
                PeriodType.WEEX.type -> {
                    item.hintView.isVisible = true
                    item.hotView.isVisible = false
                    item.durationView.text = item.itemView.context.getString(R.string.App_Pro_31)
                    item.hintView.text = item.itemView.context.getString(R.string.App_subscribe_text24)
                }
                PeriodType.MONTH.type -> {
                    item.hintView.isVisible = true
                    item.hotView.isVisible = false
                    item.durationView.text = item.itemView.context.getString(R.string.App_Pro_32)
                    item.hintView.text = item.itemView.context.getString(R.string.App_subscribe_text25)
                }
                else -> {
                    item.hintView.isVisible = true
                    item.hotView.isVisible = true
                    item.durationView.text = item.itemView.context.getString(R.string.App_Pro_33)
                    item.hintView.text = item.itemView.context.getString(R.string.App_subscribe_text26)
                }
            }

            // The listener fires on each bind of the selected row, not only on taps, so a rebind
            // after notifyDataSetChanged or notifyItemChanged reports the same product again.
            if (selectedPosition == position) {
                item.selectGroup.isVisible = true
                listener?.onGoodsSelected(goods)
            } else {
                item.selectGroup.isVisible = false
            }


            // Example: with selectedPosition 0, tapping row 2 rebinds row 0 to hide its highlight,
            // sets selectedPosition to 2, then rebinds row 2, which shows the highlight and calls
            // the listener with goodsList[2]. Tapping the row that is already selected does
            // nothing.
            item.itemView.throttleClick {
                if (selectedPosition != position) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                }
            }

        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pay_goods, parent, false)
            )
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val hotView: TextView = itemView.findViewById(R.id.tv_hot)
            val hintView: TextView = itemView.findViewById(R.id.tv_hint)
            val durationView: TextView = itemView.findViewById(R.id.tv_dur)
            val priceView: TextView = itemView.findViewById(R.id.tv_price)
            /**
             * A ConstraintLayout Group, so a single isVisible change shows or hides all the views
             * it references in the row.
             */
            val selectGroup: Group = itemView.findViewById(R.id.group_select)
        }

        /**
         * Declared as a fun interface so callers can pass a lambda as the listener.
         */
        fun interface OnGoodsSelectedListener {
            fun onGoodsSelected(goods: ProductGoods)
        }
    }
}
