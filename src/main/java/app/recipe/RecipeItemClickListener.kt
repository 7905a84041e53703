package app.recipe

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.recipe.ui.RecipeActivity
import com.health.luna.business.recipe.ui.RecipeDetailActivity
import com.health.luna.business.recipe.viewmodel.RecipeViewModel
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class RecipeItemClickListener(
    val recipeAdapter: RecipeActivity.RecipeAdapter,
    val activity: RecipeActivity
) : ItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes recipeAdapter.data directly, and the cast throws for other item types. An
        // item without a recipe opens nothing.
        val multiItem = recipeAdapter.data[position] as RecipeViewModel.RecipeMultiItem
        multiItem.entity?.let { RecipeDetailActivity.RecipeNavigator.start(activity, it)}
    }
}
