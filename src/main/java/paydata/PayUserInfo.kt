package paydata

/** The user the pay SDK works for. */
class PayUserInfo private constructor() {
    var appUid: String = ""

    companion object {
        @JvmField
        val instance = PayUserInfo()
    }
}
