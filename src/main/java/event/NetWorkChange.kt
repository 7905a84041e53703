package event

/** Tells the splash that the network came back or went away, so it starts its flow again. */
class NetWorkChange
