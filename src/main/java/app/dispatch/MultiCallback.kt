package app.dispatch

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.haibin.calendarview.CalendarView
import com.health.luna.ui.dialog.KeyboardBottomDialog
import com.health.luna.ui.main.box.view.BoxMeditationView
import com.health.luna.ui.main.calendar.CalendarFragment
import com.health.luna.ui.main.home.dialog.FunRecommendDialog
import com.health.luna.ui.temperature.TemperatureSettingActivity
import com.library.picker.number.NumberPicker
import com.maticoo.sdk.utils.device.AdvertisingIdClient
import com.maticoo.sdk.utils.device.DeviceUtil
import com.jalvator.ads.optAdApi.helper.IdCallback
import com.jalvator.ads.optAdApi.helper.OnIdGotCallback
import com.poly.control.Polymerization
import com.tradplus.ads.base.common.TPDataCenter
import com.tradplus.ads.base.common.TPDataManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import ads.AdBridge
import ads.admob.wrap.AdPaidUtils
import ads.admob.wrap.RewardedAdapter
import app.admob.AdHelper
import app.admob.RewardedInterstitialAdController
import app.dispatch2.ForwardingCallback
import app.event.DataRefreshEvent
import app.holder.PickerFormatter
import app.ui.widget.UnitConverter
import billing.PurchasesQueryListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.luna.utils.LogUtil2

// Shared callback: the owner's type decides which callback it serves.
// kind only matters for onActivityResult: 3 = FunRecommendDialog, otherwise TemperatureSettingActivity.
class MultiCallback(
    val owner: Any?,
    val kind: Int
) : SegmentedButtonGroup.OnClickedButtonListener,
    OnItemClickListener,
    CalendarView.OnMonthChangeListener,
    ActivityResultCallback<Any>,
    NumberPicker.OnValueChangeListener,
    NumberPicker.Formatter,
    PurchasesQueryListener,
    AdvertisingIdClient.OnGetGaidListener,
    OnPaidEventListener,
    OnUserEarnedRewardListener,
    IdCallback,
    TPDataCenter.OnTPNetworkTypeListener {

    /**
     * Each method here casts owner to the type it expects, so an owner of any other type throws
     * ClassCastException. Unit views and the weight text are refreshed only when the selected
     * position differs from the current unit.
     */
    override fun onClickedButton(position: Int) {
        val dialog = owner as KeyboardBottomDialog
        if (position != dialog.unitType) {
            // The new unitType is stored before the views are updated, so updateUnitViews and the
            // rewritten text both use the new unit.
            dialog.unitType = position
            dialog.updateUnitViews()
            val text = dialog.binding?.etWeight?.text
            // Only rewrite the input when the user already typed a value
            if (!text.isNullOrEmpty()) {
                // The text is rewritten before updateWeightViews, so the weight views read the
                // converted value rather than the old one.
                dialog.binding?.etWeight?.setText(UnitConverter.roundTo(dialog.weight.toFloat(), 1).toString())
            }
            dialog.updateWeightViews()
        }
    }

    override fun onValueChange(value: Int) {
        val formatter = owner as PickerFormatter
        formatter.updateRange()
        formatter.updateLabels()
        formatter.dispatchChange()
    }

    override fun onPurchasesQueried(billingResult: BillingResult, list: List<Purchase>) {
        val callback = owner as ForwardingCallback
        LogUtil2.debug("queryPurchasesAsync(BillingClient.ProductType.SUBS) billingResult.getResponseCode(" + billingResult.responseCode + ")")
        // A response code of 0 is the Billing library's OK. Every outcome still forwards the list,
        // so handlePurchases also receives empty results and results from failed queries.
        if (billingResult.responseCode == 0) {
            if (list.isEmpty()) {
                LogUtil2.debug("No Purchase list[querylist]!")
                callback.handlePurchases(list)
            } else {
                callback.handlePurchases(list)
            }
        } else {
            callback.handlePurchases(list)
        }
    }

    override fun format(index: Int): String {
        val s = owner as Array<String>
        val months = s
        // An index of 0 and an index of 1 both return months[0]. Index 3 returns months[2]. A
        // negative index throws.
        return if (index > 0) {
            months[index - 1]
        } else {
            months[index]
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        BoxMeditationView.onMeditationItemClick(owner as BoxMeditationView.MeditationAdapter, adapter, view, position)
    }

    override fun getId(callback: OnIdGotCallback) {
        Polymerization.initIdCallback(owner as AdBridge, callback)
    }

    override fun onActivityResult(activityResult: Any) {
        when (kind) {
            3 -> {
                val dialog = owner as FunRecommendDialog
                val result = activityResult as ActivityResult
                // A resultCode of -1 is Activity.RESULT_OK, so a cancelled screen posts nothing.
                // The event carries true only when the dialog's data type is 1.
                if (result.resultCode == -1) {
                    val event = DataRefreshEvent(dialog.data.type == 1)
                    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
                    val name = DataRefreshEvent::class.java.name
                    // The event is posted on the application-scoped bus, keyed by the event class
                    // name.
                    core.postEvent(event, name)
                }
            }
            else -> {
                val activity = owner as TemperatureSettingActivity
                val result = activityResult as ActivityResult
                // Only a result of RESULT_OK marks the settings as changed. A cancelled result
                // leaves the flag unchanged.
                if (result.resultCode == -1) {
                    activity.settingChanged = true
                }
            }
        }
    }

    override fun onGetGaid(gaid: String?) {
        DeviceUtil.b(owner as DeviceUtil.OnInitDeviceListener?, gaid)
    }

    override fun onMonthChange(year: Int, month: Int) {
        (owner as CalendarFragment).currentYear = year
    }

    override fun onPaidEvent(value: AdValue) {
        val adapter = (owner as RewardedAdapter.RewardedLoadCallback).adapter
        adapter.rewardedAd.responseInfo
        val paidEvent = AdPaidUtils.convertPaid(4, value)
        // The paid event is passed to notifyPaid first and then to trackPaid.
        adapter.notifyPaid(paidEvent)
        adapter.trackPaid(paidEvent)
    }

    override fun onResult(code: Int) {
        TPDataManager.a(owner as TPDataManager?, code)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val controller = owner as RewardedInterstitialAdController
        android.support.v4.media.d_2.D(
            StringBuilder("[Admob] [\u6fc0\u52b1\u5f0f\u63d2\u9875] \u83b7\u5956\uff0cadId\uff1a"),
            controller.adId,
            "third"
        )
        val rewardType = AdHelper.getRewardType(controller.rewardData)
        // A reward type of -1 or below falls back to controller.onRewarded. Otherwise the reward
        // goes to the listener and is dropped when no listener is set.
        if (rewardType > -1) {
            val amount = item.amount
            controller.listener?.e(amount, rewardType)
        } else {
            controller.onRewarded(item.amount)
        }
    }
}
