/*
 * Shows a bottom sheet of FAQ entries loaded by AiDoctorFaqViewModel and returns the one the user
 * taps. Each time the view model's LiveData emits, the list is diffed into the adapter. A tap
 * converts the entry's question and answer maps to localized strings, passes them to onFaqChosen
 * and then dismisses the sheet.
 */
package com.health.luna.ui.aidoctor.dialog

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.databinding.DialogAiDoctorFaqBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.adapter.AiDoctorFaqAdapter
import com.health.luna.ui.aidoctor.viewmodel.AiDoctorFaqViewModel
import com.health.luna.ui.base.BaseBottomDialogFragment
import app.ui.metrics.DisplayUtils

class AiDoctorFaqDialog : BaseBottomDialogFragment() {

    private var binding: DialogAiDoctorFaqBinding? = null
    private val viewModel by lazy { AiDoctorFaqViewModel() }
    private val faqAdapter by lazy { AiDoctorFaqAdapter() }
    /**
     * Receives the localized question first, then the answer. If it is left null, a tap only
     * dismisses the sheet.
     */
    var onFaqChosen: ((String, String) -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAiDoctorFaqBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("AI_Chat_MoreFAQ_Show")
        // A footer 1 px wide and 12 dp tall adds blank space after the last item. The dp value is
        // converted with the system display metrics.
        faqAdapter.addFooterView(
            View(requireContext()).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        1,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
            }
        )
        binding?.rvFaq?.adapter = faqAdapter
        // Starts the load in this dialog's lifecycleScope. The observer below applies the results
        // to the list.
        viewModel.requestFaqs(lifecycleScope)
        viewModel.uiState.value.faqs.observe(this) { faqEntities ->
            faqAdapter.setDiffNewData(faqEntities!!.toMutableList(), null)
        }
        faqAdapter.ui.value.faqClick.observe(this) {
            EventReport.reportEventSimple("AI_Chat_MoreFAQ_Question_Click")
            // The callback runs before dismiss is called.
            onFaqChosen?.invoke(
                DisplayUtils.getLocalizedString(it.questionMap),
                DisplayUtils.getLocalizedString(it.answerMap)
            )
            dismiss()
        }
    }
}
