/*
 * Lets callers reach a screen's list of sleep records and the RecyclerView that shows them.
 */
package app.observer;

import androidx.recyclerview.widget.RecyclerView;

import app.callback3.SleepRecordData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RecyclerDataHost {
    @NotNull
    List<SleepRecordData> getData();

    @NotNull
    RecyclerView getRecyclerView();
}
