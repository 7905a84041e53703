package app.event

/** Posted after the cycle data changes. */
class SysarioDataEvent
