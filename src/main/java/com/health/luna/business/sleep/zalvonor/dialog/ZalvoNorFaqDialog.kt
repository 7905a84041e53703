/*
 * Shows a bottom sheet listing FAQ entries loaded by a view model, and hands the chosen entry's
 * content to itemSelectedCallback before closing. Loading starts in the dialog's lifecycle scope,
 * and each new list is diffed into the adapter. Each tap reports an event, fires the callback,
 * then dismisses.
 */
package com.health.luna.business.sleep.zalvonor.dialog

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.sleep.zalvonor.adapter.ZalvoNorFaqAdapter
import com.health.luna.business.sleep.zalvonor.viewmodel.ZalvoNorFaqViewModel
import com.health.luna.databinding.DialogZalvoNorFaqBinding
import com.health.luna.db.table.ZalvoNorFaqEntity
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment

class ZalvoNorFaqDialog : BaseBottomDialogFragment() {

    companion object {
        const val defaultCode = 0
    }

    private lateinit var mViewBind: DialogZalvoNorFaqBinding

    // 选中问题后的回调
    var itemSelectedCallback: ((String, String)-> Unit)? = null

    private val viewModel: ZalvoNorFaqViewModel by lazy {
        ZalvoNorFaqViewModel()
    }

    private val faqAdapter by lazy {
        ZalvoNorFaqAdapter()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogZalvoNorFaqBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("AI_Chat_MoreFAQ_Show")

        // 12dp 高的占位视图
        val spaceFooter = View(requireContext()).apply {
            // The footer is 1 px wide and 12 dp tall, converted with system display metrics. At
            // density 3.0 that is 36 px.
            layoutParams = android.view.ViewGroup.LayoutParams(
                1,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, Resources.getSystem().displayMetrics).toInt()
            )
        }
        faqAdapter.addFooterView(spaceFooter)
        mViewBind.rvFaq?.adapter = faqAdapter
        viewModel.requestData(lifecycleScope)

        viewModel.uiState.value.faqs.observe(this) {
            // A mutable copy is passed because setDiffNewData diffs it against the adapter's
            // current list. The null means no commit callback.
            faqAdapter.setDiffNewData(it.toMutableList(), null)
        }

        faqAdapter.ui.value.clickEvent.observe(this) { entity: ZalvoNorFaqEntity ->
            EventReport.reportEventSimple("AI_Chat_MoreFAQ_Question_Click")
            // The second argument is always an empty string here.
            itemSelectedCallback?.invoke(entity.content, "")
            dismiss()
        }
    }
}
