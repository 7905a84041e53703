package app.event

/** Posted when the permissions of the sleep report are granted. */
class PermissionGrantedEvent
