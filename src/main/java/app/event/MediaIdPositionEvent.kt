/*
 * Has the same fields as MediaIdEvent but is a separate class, compared by reference.
 */
package app.event

class MediaIdPositionEvent(val mediaId: String, val position: Int)
