/*
 * Mutable data holder pairing an app id with an app key.
 */
package poly.ad.model

data class TopOnInfo(var appId: String, var appKey: String)
