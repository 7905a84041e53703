package app.record.ui

import com.health.luna.db.table.RecordEntity

/**
 * The choices each day-log list shows, as the codes that RecordEntity turns into labels and icons. 9999 is the
 * "other" choice; the codes without their own tile fold into it.
 */
object RecordUtils {

    private const val OTHER = 9999

    private fun items(vararg ids: Int): ArrayList<RecordItem> = ids.mapTo(ArrayList()) { RecordItem(it) }

    fun getSexList() = items(2, 1, 0, OTHER)

    fun symptomsItems() = items(4, 5, 6, 10, 12, OTHER)

    fun leucorrheaItems() = items(1, 2, 3, 4, 8, OTHER)

    fun getMoodList() = items(0, 5, 8, 9, 11, OTHER)

    fun getPregnancyList() = items(1, 3, 0, OTHER)

    fun getOvulationList() = items(1, 3, 0, OTHER)

    /** The saved medicines, then "other". */
    fun getMedicineList() = RecordEntity.medicineDataList.mapTo(ArrayList()) { RecordItem(it.treatment.id.toInt()) }
        .apply { add(RecordItem(OTHER)) }

    /** Codes 0 to last (appetite, digestion, edema). */
    fun getOptionList(last: Int) = items(*(0..last).toList().toIntArray())

    /** The symptom codes that show under "other" (the symptom screen's codes without a tile of their own). */
    fun getDefaultIds(): List<Int> = listOf(0, 1, 3, 7, 8, 11)
}
