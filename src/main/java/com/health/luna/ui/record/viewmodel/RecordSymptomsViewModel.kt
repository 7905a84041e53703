/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.health.luna.ui.record.viewmodel

import com.health.luna.ui.base.BaseViewModel

class RecordSymptomsViewModel : BaseViewModel()
