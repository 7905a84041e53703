/*
 * Event constructed from a set of Long sleep ids.
 */
package app.event

class SleepIdsEvent(sleepIds : Set<Long>)
