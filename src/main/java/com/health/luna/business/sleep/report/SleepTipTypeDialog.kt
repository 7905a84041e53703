/*
 * Shows a bottom-sheet dialog with a title, a tip line and a fixed four-row legend, where `type`
 * picks which set of row texts is shown. `initViews` fills the two text views, wires both dismiss
 * controls and feeds the row indices 0..3 to `RvAdapter`. For each row, the adapter colours a dot
 * with `getTypeColor(row)` and builds the text from `type` and the row. Strings are looked up on
 * the current activity when there is one, else on `CustomApp.getContextWrapper()`. The companion's
 * lookups need no dialog instance.
 */
package com.health.luna.business.sleep.report

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogTipTypeBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import app.activity.ActivityStackManager
import click.bindClick as bind
/**
 * With the defaults, the empty title and tip leave the layout's own texts in place, and type 0
 * selects the first text table in `RvAdapter.convert`.
 */
class SleepTipTypeDialog(private val title: String = "",
                         private val tip: String = "", private val type: Int = 0) : BaseBottomDialogFragment() {

    /**
     * Assigned in `createContentView`; `initViews` reads it, so it must run after
     * `createContentView` or the lateinit access throws.
     */
    lateinit var mViewBind: DialogTipTypeBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's own `layoutInflater` and no parent, ignoring both
        // parameters, then hands the root back as the dialog's content.
        mViewBind = DialogTipTypeBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // An empty string counts as "not given" here, so the XML default text stays rather than
        // being blanked.
        if(title.isNotEmpty()){
            mViewBind.tvTimeInBed.text = title
        }
        if(tip.isNotEmpty()){
            mViewBind.tvTimeInBedTip.text = tip
        }
        // The close icon and `shimmerOpen` behave the same: both only dismiss the dialog.
        mViewBind.ivClose.bind {  dismiss()}
        mViewBind.shimmerOpen.bind { dismiss() }

        // The adapter keeps `type` for every row it binds, while the row value itself drives both
        // the dot colour and the level prefix.
        val rvAdapter = RvAdapter(type)
        // one row per level: 0..3
        val levels = ArrayList<Int>()
        // Builds exactly [0, 1, 2, 3], so every `else` branch keyed on the row in `convert` and
        // `getTypeColor` is reached only by row 3.
        for (i in 0 until 4) {
            levels.add(i)
        }
        rvAdapter.setList(levels)
        mViewBind.rvData.adapter = rvAdapter
    }

    /**
     * Items are plain Ints with no initial data (`null`) until `setList`, and each row inflates
     * `item_tip_type`.
     */
    inner class RvAdapter(private val type: Int) : com.chad.library.adapter.base.BaseQuickAdapter<Int,
            com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_tip_type, null) {

        /**
         * Runs once per bound row. The text is a level prefix chosen by the row (Tip1..Tip4 for
         * rows 0..3) followed by a range part chosen by `type` and row.
         */
        override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: Int) {
            holder.setBackgroundColor(R.id.ivDot, getTypeColor(item))
            // `type` picks one of six tables: 0 through 4, plus an `else` table. Example: type 1,
            // row 2 gives the Tip3 string followed by "65%~74%".
            val str: String = when(type){
                0 -> {
                    when(item){
                        // Each `getString` call resolves its context again: the current activity
                        // if non-null, otherwise the app context wrapper.
                        0 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip1) +
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip6)
                        }
                        1 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip2) +
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip7)
                        }
                        2 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip3) +
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip8)
                        }
                        else -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip4) +
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip9)
                        }
                    }
                }
                // Rows 0..2 append literal percentage ranges; only row 3 appends a resource string
                // (Tip10).
                1 -> {
                    when(item){
                        0 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip1) +
                                "85%~100%"
                        }
                        1 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip2) +
                                "75%~84%"
                        }
                        2 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip3) +
                                "65%~74%"
                        }
                        else -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip4) +
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip10)
                        }
                    }
                }
                // Row 0 uses the Tip56 resource; rows 1 and 2 append literal ranges.
                2 -> {
                    when(item){
                        0 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip1) +
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip56)
                        }
                        1 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip2) +
                                "11%~15%"
                        }
                        2 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip3) +
                                "16%~20%"
                        }
                        else -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip4) +
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip11)
                        }
                    }
                }
                // Rows 1..3 format Tip12 with two arguments, and that format call always uses
                // `CustomApp.getContextWrapper()`, never the current activity. Example: row 1
                // gives Tip2 plus Tip12 filled with "15%~19%" and "26%~30%", the bands just below
                // and just above row 0's "20%~25%".
                3 -> {
                    when(item){
                        0 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip1) +
                                "20%~25%"
                        }
                        // The two arguments are the band under 20% and the band over 25%, each
                        // five points wide.
                        1 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip2) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12, "15%~19%", "26%~30%")
                        }
                        2 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip3) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12, "10%~14%", "31%~35%")
                        }
                        else -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip4) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12,
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip21),
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip16))
                        }
                    }
                }
                // Same shape as type 3, centred on "45%~55%": row 1 adds 40–44 and 56–60, and row
                // 2 adds 35–39 and 61–65.
                4 -> {
                    when(item){
                        0 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip1) +
                                "45%~55%"
                        }
                        1 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip2) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12, "40%~44%", "56%~60%")
                        }
                        2 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip3) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12, "35%~39%", "61%~65%")
                        }
                        else -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip4) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12,
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip13),
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip14))
                        }
                    }
                }
                else -> {
                    // Reached by any type other than 0..4, negatives included. The bands sit
                    // around "15%~25%", stepping out by five points per row.
                    when(item){
                        0 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip1) +
                                "15%~25%"
                        }
                        1 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip2) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12, "10%~14%", "26%~30%")
                        }
                        2 -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip3) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12, "5%~9%", "31%~35%")
                        }
                        else -> {
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip4) +
                                CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip12,
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip15),
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip16))
                        }
                    }
                 }
            }
            // `str` is always assigned, because every `when` here ends in an `else`.
            holder.setText(R.id.tvContent1,str)
        }

    }

    /**
     * Static lookups that callers can use without creating the dialog.
     */
    companion object {

        /**
         * Only types 0, 1 and 2 get their own tip. Type 3, type 4 and every other value all return
         * Tip20, although `RvAdapter` gives types 3 and 4 distinct tables.
         */
        fun getTypeTip(type:Int):String{
            return when(type){
                0 -> (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip17)
                1 -> (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip18)
                2 -> (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip19)
                else -> (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip20)
            }
        }

        /**
         * In this file it is called with a row index, not a dialog type. Values 0..2 get distinct
         * colours, and 3 and any other value share the last one. `Color.parseColor` returns an
         * ARGB int and parses the hex literal again on each call.
         */
        fun getTypeColor(type: Int):Int{
            return when(type){
                0 -> Color.parseColor("#38CDD7")
                1 -> Color.parseColor("#0E9AE3")
                2 -> Color.parseColor("#FCE389")
                else ->  Color.parseColor("#FC8989")
            }
        }
    }

}
