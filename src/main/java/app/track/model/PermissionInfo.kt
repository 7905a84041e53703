/*
 * Data class that overrides equals and hashCode because the generated versions would compare the
 * permission array by reference instead of by its elements.
 */
package app.track.model

/**
 * 埋点权限信息：名称、状态、权限列表与更新时间。
 */
data class PermissionInfo(
    val name: String,
    var status: Int,
    var permission: Array<String>,
    var updateTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PermissionInfo
        if (name != other.name) return false
        if (status != other.status) return false
        // contentEquals compares elements in order, so the same permissions in a different order
        // make two instances unequal.
        if (!permission.contentEquals(other.permission)) return false
        return updateTime == other.updateTime
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + status
        // contentHashCode keeps the hash consistent with the content-based equals. Because
        // permission is var, replacing it after the object is placed in a hash set or map changes
        // its hash.
        result = 31 * result + permission.contentHashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }
}
