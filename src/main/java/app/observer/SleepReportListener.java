/*
 * Callbacks that a sleep report view raises when it is confirmed and when its visibility is set.
 */
package app.observer;

public interface SleepReportListener {
    void onConfirm();

    void setReportVisible(boolean isVisile);
}
