package app.record.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What a day-log list reports to its screen: a tap on a counted tile, and the chosen codes of a list. */
class RecordViewModel : ViewModel() {

    /** (list type, code) of the counted tile tapped. */
    val countClicks = MutableLiveData<Pair<Int, Int>>()

    /** (list type, every chosen code) after a choice changed. */
    val selectionChanges = MutableLiveData<Pair<Int, List<Int>>>()
}
