/*
 * Event pairing an integer code with a message; two events are equal only when both code and msg
 * match.
 */
package app.event

class LocationEvent(val code:Int, val msg: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationEvent) return false

        if (code != other.code) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        // With code 2 and a message hash of 5, the result is 31*2+5 = 67.
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationEvent(code=$code, msg=$msg)"
    }

}
