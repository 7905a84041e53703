/*
 * Owns a process-wide ViewModelStore, so one EventBusCore is created on first request and every
 * later caller gets that same instance.
 */
package com.common.android.flowbus

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Keeps the app-wide EventBusCore for the whole process. */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    /**
     * Built lazily; NewInstanceFactory needs EventBusCore's no-argument constructor.
     */
    private val provider by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()) }

    @JvmStatic
    fun getApplicationScopeViewModel(): EventBusCore = provider[EventBusCore::class.java]
}
