package app.adenv

/** The ad SDK's environment: the prefix of its stored keys (the app's package, set by AdSdkHelper.prepare). */
object AdEnv {
    @JvmStatic
    var keyPrefix: String = ""
}
