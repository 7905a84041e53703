package selection

/** Posted with the index of the chosen constellation. */
class ConstellationSelectedEvent(val index: Int)
