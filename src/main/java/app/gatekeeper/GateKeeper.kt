package app.gatekeeper

/**
 * Simple data class that pairs a gate keeper name with a boolean value.
 */
data class GateKeeper(
    val name: String,
    val value: Boolean
)
