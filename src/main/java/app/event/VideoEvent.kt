/*
 * Event carrying a video id, an integer position and an integer duration.
 */
package app.event

class VideoEvent(val videoId: String, val position: Int, val duration: Int) {}
