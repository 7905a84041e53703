/*
 * Page holder for an in-reader native ad. It binds like any other page through BaseHolder. The
 * companion loadAd asks AdControl to show a NativeRead ad inside the holder's rlAd container, with
 * AdFailCallback receiving failures.
 */
package com.health.luna.business.book.read.adapter

import android.view.View

import adcallback.AdFailCallback
import ads.NoOpAdCallback
import poly.ad.model.Platform

import com.health.luna.ad.AdControl
import com.health.luna.databinding.ItemReadAdBinding

import poly.ad.core.NativeType

/**
 * The adapter parameter is nullable but asserted non-null, so a null adapter throws at
 * construction.
 */
class ReadAdHolder(val binding: ItemReadAdBinding, adapter: ReadAdapter?) :
    BaseHolder(binding.rootView, adapter!!) {

    companion object {

        fun loadAd(holder: ReadAdHolder) {
            AdControl.showNative(
                holder.binding.icAd.rlAd,
                NativeType.NativeRead,
                "Native_Book_Read",
                AdFailCallback(holder),
                object : NoOpAdCallback() {
                    // After the base click handling runs, the placeholder is hidden so only the ad
                    // stays visible.
                    override fun onAdClicked(platform: Platform, adId: String, loadTime: Double) {
                        super.onAdClicked(platform, adId, loadTime)
                        holder.binding.icAd.placeholderAd.visibility = View.GONE
                    }
                }
            )
        }
    }
}
