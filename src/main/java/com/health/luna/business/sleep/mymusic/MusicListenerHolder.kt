/*
 * Keeps one shared list of music listeners. setListener clears the list before adding, so
 * registering through it leaves exactly one listener, though the public field can still be changed
 * directly.
 */
package com.health.luna.business.sleep.mymusic

object MusicListenerHolder {
    @JvmField
    val listeners = ArrayList<MusicListener>()
    
    interface MusicListener {
        fun onRemove()
        fun onPlayStateChanged()
        fun getCurrentIndex(): Int
        fun onUnselectAll()
        fun onConfirmRemove()
        fun onRefresh()
    }
    
    fun setListener(listener: MusicListener) {
        listeners.clear()
        listeners.add(listener)
    }
    
    fun containsListener(listener: MusicListener): Boolean {
        return listeners.contains(listener)
    }
    
    fun removeListener(listener: MusicListener) {
        listeners.remove(listener)
    }
}
