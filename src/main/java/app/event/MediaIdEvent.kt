/*
 * Event pairing a media id string with an integer position.
 */
package app.event

class MediaIdEvent(val mediaId: String, val position: Int)
