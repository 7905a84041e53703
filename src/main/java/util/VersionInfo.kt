package util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version code, read once from the package manager. */
object VersionInfo {
    var currentVersionCode = 0

    fun init(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        currentVersionCode = PackageInfoCompat.getLongVersionCode(info).toInt()
    }
}
