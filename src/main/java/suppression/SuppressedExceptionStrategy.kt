/*
 * Attaches a second throwable to a cause via addSuppressed when the Android SDK level is 19 or
 * higher or cannot be read, and otherwise defers to the superclass.
 */
package suppression

import bk.a_2

open class SuppressedExceptionStrategy protected constructor() : a_2() {

    override fun a(cause: Throwable, exception: Throwable) {
        val sdkInt = AndroidVersion.sdkInt
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    private object AndroidVersion {
        /**
         * Reads SDK_INT by reflection; any failure or a non-positive value gives null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (ignored: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }
}
