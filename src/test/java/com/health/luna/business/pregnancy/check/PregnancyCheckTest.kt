/*
 * Drives the prenatal check-up screens with activities built by hand. The list activity's tap only
 * starts an intent, which the test passes into a newly built PregnancyCheckAddActivity, then it
 * reads the database and the list's titles back. Each test clears the tables and saves a pregnancy
 * 70 days along, so the list also holds the server's "First visit" entry next to any added ones.
 */
package com.health.luna.business.pregnancy.check

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class PregnancyCheckTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) {
        Backend.url
        SQLDatabase.getInstance().clearAllTables()
    }

    /**
     * Five rounds of advancing the main looper 300 ms, a short real sleep so background work can
     * post back, and draining the looper; saves cross threads, so one idle may not be enough.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only bound child views are read, so rows scrolled out of the RecyclerView are not counted.
     * Callers match with endsWith, which allows text ahead of the name.
     */
    private fun titles(list: Activity) = list.findViewById<RecyclerView>(R.id.rv)!!.let { rv ->
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
    }

    @Test
    fun checkUpWithDateAndPhotoIsSavedAndListed() {
        runBlocking { PregnancyRepository.saveDueDate(LocalDate.now().minusDays(70).toString()) }
        val list = Robolectric.buildActivity(PregnancyCheckListActivity::class.java).setup().get()
        idle()
        tap(list.findViewById<View>(R.id.tvAdd)!!)
        // The intent the list started is handed to the built activity, so it opens with whatever
        // extras the list put in.
        val add = Robolectric.buildActivity(PregnancyCheckAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        add.findViewById<EditText>(R.id.et_edit)!!.setText("Ultrasound")
        // the add tile opens the image picker; the picked photo comes back as its result
        val photos = add.findViewById<RecyclerView>(R.id.rv_img)!!
        // With no photo chosen yet, child 0 of rv_img is the add tile.
        tap(photos.getChildAt(0))
        val pick = shadowOf(add).nextStartedActivityForResult
        // The request is a plain ACTION_PICK, answered below with a file Uri to an 8x8 PNG instead
        // of a gallery choice.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val png = File.createTempFile("scan", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        tap(add.findViewById<View>(R.id.tvSave)!!)
        idle()
        assertTrue(add.isFinishing)

        // stored with its date and the photo copied into the app's folder, and listed among the server's check-ups
        val saved = runBlocking {
            SQLDatabase.getInstance().pregnancyDao.queryPrenatalCheckEntities(PregnancyRepository.localPregnancy()!!.id)
        }!!.single { it.name == "Ultrasound" }
        assertEquals(LocalDate.now().toString(), saved.prenatalDate)
        // The stored path points at a non-empty file, so the photo's bytes were written, not only
        // the picked Uri kept.
        assertTrue(File(saved.imgList!!.single()).length() > 0)
        // The same list activity is read again after the add screen finishes, so it has refreshed
        // with the new entry.
        assertTrue(titles(list).any { it.endsWith("Ultrasound") })
        assertTrue(titles(list).any { it.endsWith("First visit") })
    }

    @Test
    fun checkUpOpenedFromTheListCanBeDeleted() {
        runBlocking { PregnancyRepository.saveDueDate(LocalDate.now().minusDays(70).toString()) }
        val list = Robolectric.buildActivity(PregnancyCheckListActivity::class.java).setup().get()
        idle()
        val rv = list.findViewById<RecyclerView>(R.id.rv)!!
        // On a fresh pregnancy the first row is the server's First visit entry.
        assertTrue(titles(list).first().endsWith("First visit"))
        // Tapping a row's content opens the add screen for that entry, which then offers tvDelete.
        tap(rv.getChildAt(0).findViewById<View>(R.id.clContent)!!)
        val edit = Robolectric.buildActivity(PregnancyCheckAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        tap(edit.findViewById<View>(R.id.tvDelete)!!)
        idle()
        assertTrue(edit.isFinishing)
        assertTrue(titles(list).none { it.endsWith("First visit") })
    }
}
