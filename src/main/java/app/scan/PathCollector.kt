/*
 * Adds found files' absolute paths to a caller-supplied list and counts the latch down once per
 * found file or error, so a waiter can block until that many events arrive.
 */
package app.scan

import java.io.File
import java.util.concurrent.CountDownLatch
import filescan.FileScanListener

class PathCollector(
    val paths: MutableList<String>,
    private val latch: CountDownLatch
) : FileScanListener {

    override fun onStart() {}

    override fun onFileFound(file: File?) {
        if (file != null && file.absolutePath.isNotEmpty()) {
            paths.add(file.absolutePath)
        }
        // Null or empty results still count toward the latch.
        latch.countDown()
    }

    override fun onError() {
        latch.countDown()
    }
}
