package app.time

/**
 * Listener the analytics agent holds for its events (read by the behavior report task).
 */
interface EventListener
