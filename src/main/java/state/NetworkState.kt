package state

/** The connectivity the network manager reports: connected or not. */
class NetworkState(val isConnected: Boolean)
