package com.health.luna.business.book.read.adapter

import android.view.View

import adcallback.AdFailCallback

import com.health.luna.ad.AdControl
import com.health.luna.databinding.ItemReadAdBinding

import poly.ad.core.NativeType

class ReadAdHolder(val binding: ItemReadAdBinding, adapter: ReadAdapter?) :
    BaseHolder(binding.rootView, adapter!!) {

    companion object {

        /**
         * The placeholder stays visible until the native ad shows. Failures go to AdFailCallback
         * with this holder.
         */
        fun loadAd(holder: ReadAdHolder) {
            AdControl.showNative(
                holder.binding.icAd.rlAd,
                NativeType.NativeRead,
                "Native_Book_Read",
                onShowAdSucceed = {
                    holder.binding.icAd.placeholderAd.visibility = View.GONE
                },
                onFail = AdFailCallback(holder)
            )
        }
    }
}
