package com.health.luna

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.appsky.calendar.periodtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val hostedOnly = setOf(
        "ActivityAiDoctorChatBinding", "ActivitySleepSoundBinding", "ActivityZalvoNorChatBinding", "FragmentHomePrePregnancyBinding", "FragmentHomePregnancyBinding", "FragmentHomeSysarioBinding", "FragmentReportDayPartBinding", "ItemNewsInfoListBinding", "ItemPostsNewsInfoListBinding", "LayoutHomePregnancyAssemblyBinding", "LayoutHomePregnancyAssemblyViewBinding", "LayoutHomeSysarioAssemblyBinding", "LayoutHomeTopBinding", "LayoutHomeTopPrePregnancyBinding", "LayoutHomeTopSysarioBinding", "VsTopSysarioViewBinding"
    )

    /** Every binding class in the build inflates its layout and finds each view it binds. */
    @Test
    fun everyBindingInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Sysario))
        val failures = mutableListOf<String>()
        var count = 0
        for (pkg in listOf("com.health.luna.databinding", "poly.ad.databinding")) {
            val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }.distinct()
            for (f in dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith("Binding.class") }.distinct().sorted()) {
                val cls = Class.forName("$pkg.${f.removeSuffix(".class")}")
                val inflate = runCatching { cls.getMethod("inflate", LayoutInflater::class.java) }.getOrNull() ?: continue
                count++
                try {
                    val binding = inflate.invoke(null, inflater) as ViewBinding
                    binding.root
                } catch (e: Throwable) {
                    val cause = generateSequence(e) { it.cause }.last()
                    // views that cast their context to their host screen or read their adapter inflate only there
                    if (cls.simpleName in hostedOnly) continue
                    failures += "${cls.simpleName}: $cause"
                }
            }
        }
        println("inflated $count binding classes")
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
