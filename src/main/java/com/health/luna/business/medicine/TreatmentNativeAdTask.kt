/*
 * A Runnable that, when run, asks AdControl to show a Native1 ad tagged "MR_NoData" in the
 * empty-state ad slot. It uses a hide action and a listener bound to the activity.
 */
package com.health.luna.business.medicine

import android.widget.LinearLayout
import app.medicine.ui.TreatmentListAdListener
import com.health.luna.ad.AdControl
import poly.ad.core.NativeType

class TreatmentNativeAdTask(
    val layout: LinearLayout,
    val activity: TreatmentListActivity
) : Runnable {
    override fun run() {
        AdControl.showNative(
            activity.emptyBinding.viewAd.rlAd,
            NativeType.Native1,
            "MR_NoData",
            ShowNativeHideAction(activity),
            TreatmentListAdListener(activity)
        )
    }
}
