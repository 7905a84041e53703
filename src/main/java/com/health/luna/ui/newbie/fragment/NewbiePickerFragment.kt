/*
 * Hands every picker page the NewbiePickerViewModel scoped to the host activity, so values set on
 * one page are visible to the others.
 */
package com.health.luna.ui.newbie.fragment

import androidx.fragment.app.activityViewModels
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.newbie.viewmodel.NewbiePickerViewModel

abstract class NewbiePickerFragment : BaseFragment<NewbiePickerViewModel>() {

    private val sharedViewModel: NewbiePickerViewModel by activityViewModels()

    final override fun createViewModel(): NewbiePickerViewModel {
        return sharedViewModel
    }

}
