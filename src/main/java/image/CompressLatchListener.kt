package image

import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Collects the paths of compressed images; every image counts the latch down once, whether it was
 * compressed or failed, so a waiting caller sees which succeeded.
 */
class CompressLatchListener(
    private val compressed: MutableList<String>,
    private val latch: CountDownLatch,
) : OnCompressListener {
    override fun onStart() {}

    override fun onSuccess(file: File) {
        synchronized(compressed) { compressed.add(file.absolutePath) }
        latch.countDown()
    }

    override fun onError(e: Throwable) {
        latch.countDown()
    }
}
