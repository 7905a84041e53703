/*
 * Adds nothing to MutableLiveData; BaseViewModel uses it for its loading-dialog events.
 */
package com.health.luna.ui.base

import androidx.lifecycle.MutableLiveData

class EventLiveData<T> : MutableLiveData<T>()
