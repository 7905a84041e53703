/*
 * Lists the class directories of two databinding packages on the test classpath and loads each
 * *Binding class. Each one is inflated through its static inflate(LayoutInflater), or, for a merge
 * layout, through bind on that layout inflated into a FrameLayout. The test then reads root. The
 * innermost cause of each failure is collected, so one assertion reports them all together.
 */
package com.health.luna

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.appsky.calendar.periodtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    /** Every binding class in the build inflates its layout in an activity (some views cast their context to one) and finds each view it binds. */
    @Test
    fun everyBindingInflates() {
        // The theme is set before create so that themed attributes in the layouts resolve.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_Sysario) }.create().get()
        val inflater = LayoutInflater.from(host)
        val failures = mutableListOf<String>()
        var count = 0
        for (pkg in listOf("com.health.luna.databinding", "poly.ad.databinding")) {
            // getResources can return the same package from several classpath entries, so distinct
            // drops repeats; File(toURI) expects plain directories.
            val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }.distinct()
            for (f in dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith("Binding.class") }.distinct().sorted()) {
                val cls = Class.forName("$pkg.${f.removeSuffix(".class")}")
                val inflate = runCatching { cls.getMethod("inflate", LayoutInflater::class.java) }.getOrNull()
                count++
                try {
                    val binding = inflate?.invoke(null, inflater) ?: run {
                        // a <merge> layout's binding has only bind(parent): the view using it inflates the layout into itself
                        val layout = R.layout::class.java.getField(cls.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase())
                        cls.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout.getInt(null), FrameLayout(host), true))
                    }
                    (binding as ViewBinding).root
                } catch (e: Throwable) {
                    // Reflective invoke wraps inflation errors, so the last cause in the chain
                    // names the real failure.
                    val cause = generateSequence(e) { it.cause }.last()
                    failures += "${cls.simpleName}: $cause"
                }
            }
        }
        println("inflated $count binding classes")
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
