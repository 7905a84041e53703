/*
 * Bottom sheet for entering or editing one medicine: name, total amount, amount per dose and unit.
 * When an existing entity is given, its values prefill the inputs; a null entity leaves them empty
 * for a new entry. Save, delete and close each get their own listener object built from this
 * dialog and an integer code.
 */
package com.health.luna.business.medicine

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.medicine.ui.DialogClick
import com.health.luna.databinding.DialogMedicineInfoBinding
import com.health.luna.db.table.MedicationInfoEntity
import com.health.luna.ui.base.BaseBottomDialogFragment
import listener.ButtonClickListener

class MedicineInfoBottomDialog(
    val entity: MedicationInfoEntity?,
    val onSave: (MedicationInfoEntity) -> Unit,
    val onDelete: () -> Unit
) : BaseBottomDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * Set in createContentView and read in initViews, so that order is required.
     */
    lateinit var mViewBind: DialogMedicineInfoBinding
    override fun createContentView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        mViewBind = DialogMedicineInfoBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    private val onDismissCallback: (() -> Unit)? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Skipped for a new medicine (null entity), so the inputs keep whatever defaults the
        // layout defines.
        entity?.let {
            mViewBind.apply {
                medicineNameInput.setText(it.name)
                // The numeric fields all and once are shown as their toString text.
                totalInput.setText(it.all.toString())
                onceInput.setText(it.once.toString())
                unitInput.setText(it.unit)
            }
        }

        // The save listener also receives the binding, which gives it access to the typed-in field
        // values.
        mViewBind.saveButton.setOnClickListener(
            ActionClickListener(1, this, mViewBind)
        )

        mViewBind.deleteButton.setOnClickListener(
            DialogClick(this, 1)
        )

        mViewBind.closeIcon.setOnClickListener(
            ButtonClickListener(this, 4)
        )

    }
}
