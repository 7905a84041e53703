/*
 * Event carrying an image path string; instances are compared by reference.
 */
package app.event

class ImagePathEvent(val imagePath: String)
