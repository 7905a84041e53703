package sdk

/**
 * The SDK's start-up set-up: the config the app hands it, whose callback hears of the first boot.
 */
object SdkCore {
    @JvmStatic
    var config: Config? = null

    class Config(val callback: Callback?)

    interface Callback {
        fun onFirstBoot()
    }
}
