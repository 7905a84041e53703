/*
 * Shows one recipe that arrives as a JSON string extra. initData parses it, adds its id to the
 * read list in memory and in MmkvStore, and then fills the cover, name, calories, macro proportion
 * bar, energy rows, description, serving count and the ingredient, step and nutrition lists.
 * binding is assigned in getLayoutView, which must run before initData touches any view. The
 * nested RecipeNavigator writes the recipe into the same "recipeJson" extra and opens this screen
 * from an ad callback.
 */
package com.health.luna.business.recipe.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ads.NoOpAdCallback
import app.analytics.CoreBehaviorEvent
import app.time.AgentCore
import click.bindClick as onClick
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.health.luna.ad.AdControl
import com.health.luna.business.recipe.RecipeRepository
import com.health.luna.business.recipe.adapter.EnergyAdapter
import com.health.luna.business.recipe.adapter.MaterialAdapter
import com.health.luna.business.recipe.adapter.NutritionAdapter
import com.health.luna.business.recipe.adapter.StepAdapter
import com.health.luna.business.recipe.model.EnergyInfo
import com.health.luna.business.recipe.viewmodel.RecipeViewModel
import com.health.luna.databinding.ActivityRecipeDetailBinding
import com.health.luna.network.entity.resp.Recipe
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageLoadOptions
import kotlinx.coroutines.launch
import numbers.round as roundTo
import numbers.toDisplayString
import json.GsonProvider
import util.WindowUtils
import util.MmkvStore
import util.WindowInsetsHelper

class RecipeDetailActivity : BaseActivity<RecipeViewModel>() {
    /**
     * Set in getLayoutView; reading it before that throws because it is lateinit.
     */
    lateinit var binding: ActivityRecipeDetailBinding

    override fun isAnswerPage() = true

    override fun getLayoutView(): View {
        binding = ActivityRecipeDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Left empty, so this screen adds no network state handling of its own.
     */
    override fun observeNetworkState() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        // Usage is recorded and the behavior event posted every time initData runs, before the
        // extra is checked, so a screen that finishes at once is still counted.
        FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Recipe)
        AgentCore.instance.postEvent(
            CoreBehaviorEvent(
                "Core_Function_Use_SuxD", JsonObject().apply {
                    addProperty("sub_behavior_id","Recipe")
                }
            )
        )
        binding.ivBack.onClick {
            finish()
        }
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val recipeJson = intent.getStringExtra("recipeJson")
            // A null or empty extra closes the screen before any view is filled.
            if (recipeJson.isNullOrEmpty()) {
                finish()
                return@launch
            }
            val recipeBean: Recipe
            EventReport.reportEventSimple("Recipes_Detail_Show")
            // Any exception from parsing or from saving the read ids closes the screen, so the
            // views are filled only for a recipe that parsed and was recorded as read.
            try {
                // The TypeToken supplies the runtime Type that Gson needs to build a Recipe.
                val type = object : TypeToken<Recipe>() {}.type
                recipeBean = GsonProvider.fromJson<Recipe>(recipeJson, type)
                // Remember this recipe as read
                val readIds = ArrayList(RecipeRepository.readRecipeIds)
                if (!readIds.contains(recipeBean.id)) readIds.add(recipeBean.id)
                RecipeRepository.readRecipeIds = readIds
                MmkvStore.putList("RecipeData_Read_ids", readIds, true)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
                return@launch
            }
            binding?.run {
                recipeBean?.let {
                    Glide.with(this@RecipeDetailActivity)
                        .load(ConfigRepository.withBaseUrl(it.iconUrl))
                        .transition(ImageLoadOptions.withCrossFade())
                        .into(ivCover)
                    tvName.text = recipeBean.name
                    val kcal = recipeBean.calories.roundTo(1)

                    tvKcalValue.text = kcal.toDisplayString()
                    val ppp = recipeBean.proteinProp()
                    val fps = recipeBean.fatProp()
                    val cbp = recipeBean.carbohydratesProp()
                    // Each macro share is its value divided by the sum of all three; for example
                    // 20, 30 and 50 give 0.2, 0.3 and 0.5 for the scale bar.
                    val allVal = ppp + fps + cbp
                    val ppp2 = ppp / allVal
                    val fps2 = fps / allVal
                    val cbp2 = cbp / allVal


                    scaleView.firstProgress = ppp2
                    scaleView.secondProgress = fps2
                    scaleView.thirdProgress = cbp2
                    // Redraws the scale view so it paints the three progress values just assigned.
                    scaleView.invalidate()

                    // Three rows, in the order protein, fat and carbohydrates. Each row's percent
                    // label is the raw prop value with "%" appended, not the normalized share
                    // given to the scale bar.
                    val myList = ArrayList<EnergyInfo>()
                    val energyInfo1 = EnergyInfo(
                        this@RecipeDetailActivity.getString(R.string.App_RecipeContent2),
                        this@RecipeDetailActivity.resources.getColor(R.color.c7_3),
                        "${(ppp.toDisplayString())}%",
                        "${recipeBean.proteinAllValue()}g"
                    )
                    val energyInfo2 = EnergyInfo(
                        this@RecipeDetailActivity.getString(R.string.App_RecipeContent3),
                        Color.parseColor("#6384FE"),
                        "${(fps.toDisplayString())}%",
                        "${recipeBean.fatAllValue()}g"
                    )
                    val energyInfo3 = EnergyInfo(
                        this@RecipeDetailActivity.getString(R.string.App_RecipeContent4),
                        this@RecipeDetailActivity.resources.getColor(R.color.c7_1),
                        "${(cbp.toDisplayString())}%",
                        "${recipeBean.carbohydratesAllValue()}g"
                    )
                    myList.add(energyInfo1)
                    myList.add(energyInfo2)
                    myList.add(energyInfo3)
                    val energyAdapter = EnergyAdapter(myList)
                    val layoutManager = LinearLayoutManager(
                        this@RecipeDetailActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    rvEnergy.layoutManager = layoutManager
                    rvEnergy.adapter = energyAdapter
                    // TextUtils.isEmpty is true for both null and "", so either hides the
                    // description.
                    if (TextUtils.isEmpty(recipeBean.description)) {
                        tvDesc.visibility = View.GONE
                    } else {
                        tvDesc.visibility = View.VISIBLE
                        tvDesc.text = recipeBean.description
                    }
                    tvMaterialCount.text = this@RecipeDetailActivity.getString(
                        R.string.App_RecipeContent8, recipeBean.personCount.toString().let {
                            if (it.endsWith(".0")) {
                                it.replace(".0", "")
                            } else {
                                it
                            }
                        }
                    )

                    // Each RecyclerView gets its own LinearLayoutManager, because one layout
                    // manager cannot be attached to two RecyclerViews.
                    val layoutManager1 = LinearLayoutManager(
                        this@RecipeDetailActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    rvMaterial.layoutManager = layoutManager1
                    val adapter = MaterialAdapter(recipeBean.foods)
                    rvMaterial.adapter = adapter

                    val layoutManager2 = LinearLayoutManager(
                        this@RecipeDetailActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    rvStep.layoutManager = layoutManager2
                    val adapter2 = StepAdapter(recipeBean.steps)
                    rvStep.adapter = adapter2

                    val layoutManager3 = LinearLayoutManager(
                        this@RecipeDetailActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    rvNutrition.layoutManager = layoutManager3
                    // Nutrition rows come from getNutritionalCompositions, while ingredients and
                    // steps use the recipe's foods and steps lists directly.
                    val adapter3 = NutritionAdapter(recipeBean.getNutritionalCompositions())
                    rvNutrition.adapter = adapter3
                }
            }
        }
    }

    override fun onViewReady() {
    }


    /**
     * Opens the detail screen; the extra key must stay "recipeJson" to match the key initData
     * reads.
     */
    object RecipeNavigator {
        fun start(activity: AppCompatActivity, recipe: Recipe) {
            val intent = Intent(activity, RecipeDetailActivity::class.java)
            intent.putExtra("recipeJson", GsonProvider.toJson(recipe))

            // startActivity is not called directly. The screen opens only when AdControl invokes
            // this callback's onStart or setMuted, under the "ArticleDetails_Open_Recipe"
            // placement.
            AdControl.showInterIfAllowed(activity,
                "ArticleDetails_Open_Recipe", object : NoOpAdCallback() {

                    override fun onStart() {
                        activity.startActivity(intent)
                    }


                    override fun setMuted(muted: Boolean) {
                        activity.startActivity(intent)
                    }

                })
        }
    }

}
