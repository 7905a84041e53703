/*
 * Routes home-list item taps by the itemType given at construction. Type 0 treats the list as
 * white-noise mixes and, by the tapped mix's lock type, shows an ad unlock dialog, ignores the tap
 * or plays at once. Any other value treats the list as recipes and opens the recipe detail screen.
 */
package com.health.luna.ui.main.home.fragment

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.recipe.ui.RecipeDetailActivity
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.CommonAdUnlockDialog
import com.chad.library.adapter.base.listener.OnItemClickListener

class HomeItemClickListener(
    private val adapter: BaseMultiItemQuickAdapter<*, *>,
    private val fragment: BaseFragment<*>,
    private val itemType: Int,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 0：白噪音列表；其余：食谱列表
        when (itemType) {
            0 -> {
                // These casts throw ClassCastException if itemType 0 is paired with another
                // adapter or fragment type, and the recipe branch casts the same way.
                val whiteNoiseAdapter = this.adapter as HomeMixedFragment.HomeMixedAdapter
                val homeMixedFragment = fragment as HomeMixedFragment
                // This is reported before the null check, so a tap on an entry without a mix is
                // still counted; the recipe branch reports only for a non-null recipe.
                EventReport.reportEventSimple("Home_WhiteNoise_Click")
                val mixed = whiteNoiseAdapter.getItem(position).mixed
                if (mixed != null) {
                    val frontAction = NoisePlayAction(mixed, whiteNoiseAdapter)
                    when (mixed.lock()) {
                        LockType.AD -> {
                            // Here adapter is the onItemClick parameter, which shadows the
                            // constructor field. The dialog receives the same frontAction that
                            // unlocked mixes run directly.
                            CommonAdUnlockDialog.create(
                                "WhiteNoise",
                                OpenFrom.WhiteNoise,
                                NoiseAdShownAction(mixed, adapter, position, frontAction)
                            ).show(
                                homeMixedFragment.requireAppActivity().supportFragmentManager,
                                "CommonAdUnlockDialog"
                            )
                        }
                        LockType.VIP -> {
                            // VIP 锁定的条目在此不做处理
                        }
                        else -> {
                            // Any lock type other than AD or VIP plays right away.
                            frontAction()
                        }
                    }
                }
            }
            else -> {
                val dataAdapter = this.adapter as HomeRecipeFragment.DataAdapter
                val homeRecipeFragment = this.fragment as HomeRecipeFragment
                // data[position] throws if the position is out of range, and a null entity is
                // skipped without reporting the click.
                val recipe = dataAdapter.data[position].entity
                if (recipe != null) {
                    EventReport.reportEventSimple("Home_Recipes_Click")
                    RecipeDetailActivity.RecipeNavigator.start(homeRecipeFragment.requireAppActivity(), recipe)
                }
            }
        }
    }
}
