/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.health.luna.ui.viewmodel

import com.health.luna.ui.base.BaseViewModel

class CalendarViewModel :  BaseViewModel(){

}
