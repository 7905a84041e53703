package event

/** Posted after a sleep FAQ is read. */
class SleepReadEvent
