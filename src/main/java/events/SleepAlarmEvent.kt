package events

/** Posted after the sleep alarm setting changes. */
class SleepAlarmEvent
