package settings

/**
 * Switches of the analytics agent.
 */
object AgentSettings {
    @JvmField
    var debugLog = false
}
