package app.mireren

object MirerenLogger {
    /**
     * Exposed as a static field for Java callers; value is the simple class name plus "Mireren: ".
     */
    @JvmField
    val TAG: String = "${MirerenLogger::class.java.simpleName}Mireren: "
}
