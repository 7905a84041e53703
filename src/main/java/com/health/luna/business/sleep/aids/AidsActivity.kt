/*
 * Hosts a full-screen screen that draws behind the system bars and places an AidsFragment into
 * flRoot, optionally passing on an OpenFrom value. AidsLauncher.start puts that value into the
 * intent under "openFrom". initData reads it back and, only when it is present, copies it into the
 * fragment's arguments under the same key. The layout inflated in getLayoutView must contain
 * flRoot for the fragment add to succeed.
 */
package com.health.luna.business.sleep.aids

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivitySleepReportBinding
import com.health.luna.model.OpenFrom
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import androidx.core.view.WindowCompat
class AidsActivity : BaseActivity<BaseViewModel>() {
    override fun onViewReady() {

    }

    object AidsLauncher {
        fun start(context: Context, openFrom: OpenFrom?) {
            val intent = Intent(context, AidsActivity::class.java)
            // The extra is only written for a non-null value, so a missing extra later reads back
            // as null.
            openFrom?.let {
                intent.putExtra("openFrom", openFrom)
            }
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        window.let {
            // Passing false lets content draw under the status and navigation bars, so the
            // fragment's layout has to handle those insets itself.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            // Immersive sticky and layout fullscreen
            it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or 0x1000 or 0x0400
            it.statusBarColor = Color.TRANSPARENT
        }
        actionBar?.hide()
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        // The safe cast yields null whether the extra is missing or of another type, and in both
        // cases the fragment gets no arguments.
        val openFrom: OpenFrom? = intent.getSerializableExtra("openFrom") as? OpenFrom

        (supportFragmentManager.beginTransaction()).apply {
            val fragment = AidsFragment()
            if(openFrom!=null){
                val bundle = Bundle()
                bundle.putSerializable("openFrom",openFrom)
                fragment.arguments = bundle
            }
            add(R.id.flRoot, fragment)
            commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun observeNetworkState() {
        super.observeNetworkState()

    }

    override fun getLayoutView(): View {
        val mBinding = ActivitySleepReportBinding.inflate(layoutInflater)
        return mBinding.root
    }

}
