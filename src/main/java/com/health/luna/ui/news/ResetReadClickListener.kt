/*
 * Click handler that casts the activity's viewModel to ReadNewsViewModel and asks it to reset the
 * read state.
 */
package com.health.luna.ui.news

import android.view.View

class ResetReadClickListener(val activity: ReadNewsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val vm = activity.viewModel as ReadNewsViewModel
        vm.resetReadState()
    }
}
