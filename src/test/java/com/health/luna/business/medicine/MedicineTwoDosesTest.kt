package com.health.luna.business.medicine

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.SQLDatabase
import com.library.picker.time.DateTimePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MedicineTwoDosesTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    @Test
    fun medicineWithTwoDoseTimesIsListed() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // each screen started must be in the manifest
        val list = Robolectric.buildActivity(TreatmentListActivity::class.java).setup().get()
        idle()
        list.mViewBind.llAction.performClick()
        val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        // the medicine and its dose
        create.mViewBind.llAddInfo.performClick()
        idle()
        val info = create.supportFragmentManager.fragments.filterIsInstance<MedicineInfoBottomDialog>().single().mViewBind
        info.medicineNameInput.setText("Iron")
        info.totalInput.setText("30")
        info.onceInput.setText("1")
        info.unitInput.setText("pill")
        info.saveButton.performClick()
        idle()
        // a second dose time at 20:00 beside the default 08:00
        create.mViewBind.llAddTime.performClick()
        idle()
        val pick = create.supportFragmentManager.fragments.filterIsInstance<PickTimeBottomDialog>().single().requireView()
        pick.findViewById<DateTimePicker>(R.id.pick_time)!!.setDefaultMillisecond(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }.timeInMillis)
        pick.findViewById<View>(R.id.btn_save)!!.performClick()
        idle()
        create.mViewBind.btnSave.performClick()
        idle()

        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getTreatmentsDao().query() }.single()
        assertEquals("Iron", saved.treatment.name)
        assertEquals(2, saved.medicationTimeList.size)
        val shown = Robolectric.buildActivity(TreatmentListActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()
        idle()
        val row = shown.mViewBind.rvTreatments.getChildAt(0)
        assertEquals("Iron", row.findViewById<TextView>(R.id.tv_item)!!.text.toString())
        val times = row.findViewById<RecyclerView>(R.id.rv_time)!!
        assertEquals(listOf("08:00", "20:00"), (0 until times.childCount).map { (times.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aRepeatedDoseTimeOrAMedicineWithABlankFieldIsNotAdded() {
        val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        idle()
        create.mViewBind.llAddTime.performClick()
        idle()
        val pick = create.supportFragmentManager.fragments.filterIsInstance<PickTimeBottomDialog>().single().requireView()
        pick.findViewById<DateTimePicker>(R.id.pick_time)!!.setDefaultMillisecond(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0) }.timeInMillis)
        pick.findViewById<View>(R.id.btn_save)!!.performClick()
        idle()
        assertEquals(1, create.timeAdapter.data.size) // 08:00 is there already
        create.mViewBind.llAddInfo.performClick()
        idle()
        val info = create.supportFragmentManager.fragments.filterIsInstance<MedicineInfoBottomDialog>().single().mViewBind
        info.medicineNameInput.setText("Iron")
        info.onceInput.setText("1")
        info.unitInput.setText("pill")
        info.saveButton.performClick() // the total is blank
        idle()
        assertEquals(0, create.medicineAdapter.data.size)
        create.mViewBind.btnSave.performClick() // nothing to save without a medicine
        idle()
        assertEquals(0, runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getTreatmentsDao().query() }.size)
    }
}
