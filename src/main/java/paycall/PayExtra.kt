package paycall

/** Extra pay options: whether to pass the store an obfuscated account id (1 = yes) and that id. */
class PayExtra {
    var googlePayObfuscated: Int = 0
    var googleObfuscatedAccountId: String? = null
}
