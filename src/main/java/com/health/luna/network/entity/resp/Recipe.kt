/*
 * Holds a recipe parsed from JSON and works out its nutrition figures from its list of foods. Each
 * food adds its value times a per-unit nutrient content times a multiplier, which comes from the
 * food's own unit list matched by unitIndex. The carbohydrate, fat and protein totals feed the
 * three share methods, which divide each total by the combined macro total.
 * getNutritionalCompositions sums many nutrients in one pass into a filtered, sorted list for
 * display. The two properties declared in the class body are kept out of the data class's equals,
 * hashCode, toString and copy.
 */
package com.health.luna.network.entity.resp

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.room.Ignore
import com.appsky.calendar.periodtracker.R
import com.health.luna.utils.LogUtil
import java.lang.ref.WeakReference
import kotlin.jvm.Transient
import numbers.round
import json.JsonFieldName

/**
 * Every constructor property takes part in the generated equals and hashCode, so two recipes
 * compare equal only when all these lists and values match.
 */
data class Recipe(@JsonFieldName("type_label") var typeLabels: ArrayList<String>,
                  @JsonFieldName("diet_label") var dietLabels: ArrayList<String>,
                  @JsonFieldName("id") var id: Long,
                  @JsonFieldName("custom_id") var customId: Long,
                  @JsonFieldName("foods") var foods: ArrayList<Food>,
                  @JsonFieldName("units") var units: ArrayList<Units>,
                  @JsonFieldName("name") var name: String,
                  @JsonFieldName("description") var description: String,
                  @JsonFieldName("icon_url") var iconUrl: String,
                  @JsonFieldName("icon_width") var iconWidth: Int,
                  @JsonFieldName("icon_height") var iconHeight: Int,
                  @JsonFieldName("nutrition_label") var nutritionLabel: ArrayList<String>,
                  @JsonFieldName("person_count") var personCount: String,
                  @JsonFieldName("time") var time: String,
                  @JsonFieldName("calorie") var calories: Float,
                  @JsonFieldName("steps") var steps: ArrayList<Step>,
                  @JsonFieldName("difficulty") var difficulty: Int,
                  @JsonFieldName("period") var period: Int? = null) {
    /**
     * Declared in the body, so a copy() of the recipe resets it to false.
     */
    @Ignore
    var isFunRecommendShow: Boolean = false
    /**
     * Held weakly, so the bitmap can be collected at any time; callers must expect get() to return
     * null even after it was set.
     */
    @Ignore @Transient
    var imageBmp: WeakReference<Bitmap>? = null

    /**
     * Gives carbohydrates as a percentage of the summed macros. For example, carbs 30, fat 10 and
     * protein 10 give 30 / 50 * 100 = 60.0. Both operands are rounded to one decimal before the
     * division. With no foods, or all macros zero, this computes 0f / 0f, which is NaN before
     * rounding.
     */
    fun carbohydratesProp(): Float {
        return (carbohydratesAllValue() / allValue() * 100).round(2)
    }

    /**
     * Each food adds value × carbohydrates × multiplier. For example, value 2, carbohydrates 10
     * and multiplier 1.5 add 30.
     */
    fun carbohydratesAllValue(): Float {
        return foods.fold(0f) { total, food ->
            total + (food.value * food.foodItems.nutritionalContents.carbohydrates * multiplier(food))
        }.round(1)
    }

    /**
     * Sums all three macros and rounds only once at the end. It can therefore differ slightly from
     * the sum of the three separately rounded public totals.
     */
    private fun allValue(): Float {
        return foods.fold(0f) { total, food ->
            val factor = multiplier(food)
            total + food.value * food.foodItems.nutritionalContents.carbohydrates * factor +
                    food.value * food.foodItems.nutritionalContents.fat * factor +
                    food.value * food.foodItems.nutritionalContents.protein * factor
        }.round(1)
    }

    fun fatAllValue(): Float {
        return foods.fold(0f) { total, food ->
            total + (food.value * food.foodItems.nutritionalContents.fat * multiplier(food))
        }.round(1)
    }

    /**
     * Uses the same denominator as carbohydratesProp and proteinProp, so the three shares add up
     * to about 100, apart from rounding.
     */
    fun fatProp(): Float {
        return (fatAllValue() / allValue() * 100).round(2)
    }

    fun proteinProp(): Float {
        return (proteinAllValue() / allValue() * 100).round(2)
    }

    fun proteinAllValue(): Float {
        return foods.fold(0f) { total, food ->
            total + (food.value * food.foodItems.nutritionalContents.protein * multiplier(food))
        }.round(1)
    }

    /**
     * Adds up every nutrient for all foods, then rounds each total. Entries whose value is zero or
     * negative are dropped, and the rest are sorted by number alone, so grams, milligrams and
     * micrograms are ordered against one another regardless of unit.
     */
    fun getNutritionalCompositions(): ArrayList<NutritionalComposition> {
        var carbo = 0F
        var fat = 0F
        var protein = 0F
        var cholesterol = 0F
        var energy = 0F
        var energyUnit = ""
        var sugar = 0F
        var fiber = 0F
        var potassium = 0F
        var sodium = 0F
        var calcium = 0F
        var iron = 0F
        var zinc = 0F
        var phosphorus = 0F
        var copper = 0F
        var magnesium = 0F
        var selenium = 0F
        var manganese = 0F
        // All vitamins add up into one total, shown in mg
        var vitamins = 0F
        foods.forEach {
            val factor = multiplier(it)
            fiber += it.value * it.foodItems.nutritionalContents.fiber * factor
            sugar += it.value * it.foodItems.nutritionalContents.sugar * factor
            protein += it.value * it.foodItems.nutritionalContents.protein * factor
            fat += it.value * it.foodItems.nutritionalContents.fat * factor
            carbo += it.value * it.foodItems.nutritionalContents.carbohydrates * factor
            cholesterol += it.value * it.foodItems.nutritionalContents.cholesterol * factor
            energy += it.value * it.foodItems.nutritionalContents.energy.value * factor
            LogUtil.debug("getNutritionalCompositions energy: ${it.value * it.foodItems.nutritionalContents.energy.value * factor} ")
            // The energy unit comes from the first food that has a non-empty one. Energy values of
            // later foods are added as they are, whatever unit those foods carry.
            if (TextUtils.isEmpty(energyUnit)) {
                energyUnit = it.foodItems.nutritionalContents.energy.unit
            }

            sodium += it.value * it.foodItems.nutritionalContents.sodium * factor
            potassium += it.value * it.foodItems.nutritionalContents.potassium * factor
            calcium += it.value * it.foodItems.nutritionalContents.calcium * factor
            iron += it.value * it.foodItems.nutritionalContents.iron * factor
            zinc += it.value * it.foodItems.nutritionalContents.zinc * factor
            phosphorus += it.value * it.foodItems.nutritionalContents.phosphorus * factor
            manganese += it.value * it.foodItems.nutritionalContents.manganese * factor
            copper += it.value * it.foodItems.nutritionalContents.copper * factor
            selenium += it.value * it.foodItems.nutritionalContents.selenium * factor
            magnesium += it.value * it.foodItems.nutritionalContents.magnesium * factor
            vitamins += it.value * it.foodItems.nutritionalContents.vitamin_a * factor
            // Vitamins A, D and K are added unscaled, while the others are multiplied by 1000. The
            // final total is divided by 1000. For example, vitamin_b1 of 0.5 with value 2 and
            // factor 1 adds 1000, which shows as 1.000.
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_b1 * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_b11 * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_b12 * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_b2 * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_c * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_d * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_e * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_b3 * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_b5 * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_b6 * 1000 * factor)
            vitamins += (it.value * it.foodItems.nutritionalContents.vitamin_k * factor)
        }
        // filter returns a read-only List, so it is wrapped in an ArrayList to allow the in-place
        // sort below. Selenium and the vitamin total keep three decimals, and every other entry
        // keeps one.
        val result = ArrayList(arrayListOf(
            NutritionalComposition(fiber.round(1), "g", R.string.App_RecipeContent16),
            NutritionalComposition(sugar.round(1), "g", R.string.App_RecipeContent17),
            NutritionalComposition(protein.round(1), "g", R.string.App_RecipeContent2),
            NutritionalComposition(fat.round(1), "g", R.string.App_RecipeContent3),
            NutritionalComposition(carbo.round(1), "g", R.string.App_RecipeContent4),
            NutritionalComposition(cholesterol.round(1), "g", R.string.App_RecipeContent18),
            NutritionalComposition(energy.round(1), energyUnit, R.string.App_RecipeContent19),
            NutritionalComposition(sodium.round(1), "mg", R.string.App_RecipeContent20),
            NutritionalComposition(potassium.round(1), "mg", R.string.App_RecipeContent21),
            NutritionalComposition(calcium.round(1), "mg", R.string.App_RecipeContent22),
            NutritionalComposition(iron.round(1), "mg", R.string.App_RecipeContent23),
            NutritionalComposition(zinc.round(1), "mg", R.string.App_RecipeContent24),
            NutritionalComposition(phosphorus.round(1), "mg", R.string.App_RecipeContent25),
            NutritionalComposition(manganese.round(1), "mg", R.string.App_RecipeContent29),
            NutritionalComposition(copper.round(1), "mg", R.string.App_RecipeContent26),
            NutritionalComposition(selenium.round(3), "µg", R.string.App_RecipeContent30),
            NutritionalComposition(magnesium.round(1), "mg", R.string.App_RecipeContent27),
            NutritionalComposition((vitamins/1000).round(3), "mg", R.string.App_RecipeContent28),
        ).filter { it.value > 0 })
        // The sort is stable, so entries with equal values keep the order in which they are listed
        // above.
        result.sortByDescending {
            it.value
        }
        return result
    }

    /**
     * Returns 1 when the food has no unit list or no unit whose index equals unitIndex. If several
     * units share that index, the first one wins.
     */
    private fun multiplier(food: Food): Float {
        val foodUnits = food.foodItems.units ?: return 1f
        val matched = foodUnits.filter {
            food.unitIndex == it.index
        }
        if (matched.isEmpty()) {
            return 1f
        }
        return matched.first().nutritionMultiplier
    }
}
