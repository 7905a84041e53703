/*
 * A second event type wrapping a SleepRecordPlayBean, separate from SleepRecordPlayEvent.
 */
package app.event

import app.callback3.SleepRecordPlayBean

class SleepRecordPlayAltEvent (val sleepRecordPlayBean: SleepRecordPlayBean)
