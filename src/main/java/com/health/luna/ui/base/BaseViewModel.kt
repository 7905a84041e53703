/*
 * Base ViewModel that lazily creates a pair of event LiveData channels for showing and dismissing
 * a loading dialog.
 */
package com.health.luna.ui.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    //UI改变loading
    val uiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Any>() }
    }
}
