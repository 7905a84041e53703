/*
 * Event wrapping a SleepRecordPlayBean; instances are compared by reference.
 */
package app.event

import app.callback3.SleepRecordPlayBean

class SleepRecordPlayEvent(val sleepRecordPlayBean: SleepRecordPlayBean)
