/*
 * A home-screen box that shows sorted recipes in a ViewPager, two recipe cards per page.
 * attachLifecycle must be called first: it stores the owner and, only while no adapter exists,
 * loads recipes on the IO dispatcher. An empty or null result collapses the box to 1dp and hides
 * it. A non-empty result restores the remembered height and installs a PagerAdapter on the main
 * dispatcher. Clicking the box opens the recipe list, and clicking a card reports an event and
 * opens that recipe's detail screen.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import app.activity.ActivityStackManager
import app.ui.metrics.DisplayUtils
import click.bindClick
import com.bumptech.glide.Glide
import com.health.luna.business.recipe.RecipeRepository
import com.health.luna.business.recipe.ui.RecipeActivity
import com.health.luna.business.recipe.ui.RecipeDetailActivity
import com.health.luna.databinding.ItemArticlesHomeBinding
import com.health.luna.databinding.ItemBoxScienceViewBinding
import com.health.luna.databinding.LayoutBoxRecipeBinding
import com.health.luna.network.entity.resp.Recipe
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ViewLifecycleCallbacks

class BoxRecipeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewLifecycleCallbacks {
    /**
     * Every coroutine in loadData uses this owner's scope, so with no owner nothing is launched
     * and no UI update happens.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var initialized = false
    /**
     * The height before the first collapse. Null means the box has never been collapsed, so there
     * is nothing to restore.
     */
    private var originalHeight: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    val binding = LayoutBoxRecipeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.viewPager.setPaddingRelative(
            DisplayUtils.viewDpToPx(16, this),
            0,
            DisplayUtils.viewDpToPx(50, this),
            0
        )
        // Opens the recipe list only when the current activity is an AppCompatActivity; otherwise
        // the click does nothing.
        binding.root.bindClick {
            val activity = ActivityStackManager.getCurrentActivity()
            if (activity is AppCompatActivity) {
                val intent = Intent(activity, RecipeActivity::class.java)
                intent.putExtra("extra_key_from_home", false)
                activity.startActivity(intent)
            }
        }
    }

    override fun attachLifecycle(lifecycleScope: LifecycleOwner) {
        lifecycleOwner = lifecycleScope
        // Loading runs only while the pager has no adapter. After a successful load, later
        // attaches do not reload, but an empty result leaves the adapter null, so the next attach
        // retries.
        if (binding.viewPager.adapter == null) {
            lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                loadData()
            }
        }
    }

    override fun markShown() {
        if (!initialized) {
            initialized = true
        }
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    /**
     * Runs on the IO dispatcher, and every view change is posted back to the main dispatcher.
     */
    private suspend fun loadData() {
        val recipes = RecipeRepository.loadSortRecipe(10)
        if (recipes.isNullOrEmpty()) {
            lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                    // The height is recorded only the first time, so a repeated empty load cannot
                    // overwrite it with the 1dp value. For example, 300px is stored and the box
                    // shrinks to 1dp.
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        if (originalHeight == null) originalHeight = height
                        height = DisplayUtils.viewDpToPx(1, this@BoxRecipeView)
                    }
                    visibility = View.GONE
                }
            }
            // Returning here leaves the adapter null, which lets attachLifecycle try again later.
            return
        }
        // Split the recipes into pages of up to two items
        val pages = arrayListOf<ArrayList<Recipe>>()
        // The list is copied so that removeAt empties the copy rather than the list the repository
        // returned.
        val arrayList = ArrayList(recipes)
        // Takes items two at a time. For example, five recipes become the pages [r1, r2], [r3, r4]
        // and [r5].
        while (arrayList.isNotEmpty()) {
            val pageList = arrayListOf<Recipe>()
            if (arrayList.isNotEmpty()) {
                pageList.add(arrayList.removeAt(0))
            }
            if (arrayList.isNotEmpty()) {
                pageList.add(arrayList.removeAt(0))
            }
            if (pageList.isNotEmpty()) {
                pages.add(pageList)
            }
        }
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            visibility = View.VISIBLE
            // Undoes an earlier collapse, if there was one, before the pages are shown.
            originalHeight?.let { h -> updateLayoutParams<ViewGroup.MarginLayoutParams> { height = h } }
            // Caches one page binding per position and reuses it whenever that position is
            // instantiated again. destroyItem only detaches the view and keeps the binding.
            val holders = arrayListOf<ItemBoxScienceViewBinding>()
            binding.viewPager.adapter = object : PagerAdapter() {
                override fun getCount(): Int {
                    return pages.size
                }

                // The page's root view is used as its key, which matches what instantiateItem
                // returns.
                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return view == `object`
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    // A new binding is added only when the position is past the end of the cache.
                    val holder = if (holders.size <= position) {
                        holders.add(ItemBoxScienceViewBinding.inflate(LayoutInflater.from(context)))
                        holders.last()
                    } else {
                        holders[position]
                    }

                    val list = pages[position]
                    bindRecipe(list.first(), holder.item1)
                    // On a two-item page, last() is the second recipe. A one-item page hides the
                    // second card.
                    if (list.size > 1) {
                        holder.item2.root.visibility = View.VISIBLE
                        bindRecipe(list.last(), holder.item2)
                    } else {
                        holder.item2.root.visibility = View.GONE
                    }
                    container.addView(holder.root)
                    return holders[position].root
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    // Detaches the cached root but keeps it in holders, so a later
                    // re-instantiation reuses it.
                    container.removeView(holders[position].root)
                }

                // A null recipe leaves the card unbound.
                private fun bindRecipe(recipe: Recipe?, binding: ItemArticlesHomeBinding) {
                    recipe ?: return
                    binding.root.apply {
                        updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            marginEnd = DisplayUtils.viewDpToPx(16, this@BoxRecipeView)
                        }
                    }.bindClick {
                        // The click event is reported only when the current activity is an
                        // AppCompatActivity, just before the detail screen starts.
                        val activity = ActivityStackManager.getCurrentActivity()
                        (activity as? AppCompatActivity)?.run {
                            EventReport.reportEventSimple("Box_Recipe_Click")
                            RecipeDetailActivity.RecipeNavigator.start(this, recipe)
                        }
                    }

                    binding.apply {
                        title.text = recipe.name
                        subTitle.text = recipe.description

                        // The shimmer stays visible until ArticleImageTarget stops and hides it
                        // when the load succeeds or fails.
                        shimmerItem.shimmerFrame.apply {
                            visibility = View.VISIBLE
                            // Starts the shimmer only if it is idle (startShimmer checks that itself)
                            startShimmer()
                        }
                        // The image URL is resolved through ConfigRepository.withBaseUrl and
                        // cross-faded in. The target is bound to this card so it can toggle the
                        // card's text and shimmer.
                        Glide.with(context)
                            .load(ConfigRepository.withBaseUrl(recipe.iconUrl)).transition(DrawableTransitionOptions.withCrossFade())
                            .into(ArticleImageTarget(this, bgImage))
                    }
                }

            }
        }
    }
}
