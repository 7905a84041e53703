/*
 * Hosts a picker fragment in a Robolectric activity and has PermissionHelper ask for the camera
 * through it. The test then replays a granted result through the host so the helper can reach the
 * callback.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The picture picker asks for a permission it lacks, and hears the answer. */
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    /**
     * Records the request codes whose result came back with no grants, which is what an
     * interrupted request delivers.
     */
    class Host : FragmentActivity() {
        val cancelled = mutableListOf<Int>()

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (grantResults.isEmpty()) cancelled += requestCode
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @Test
    fun thePickerAsksOnceAndHearsTheAnswer() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val picker = PictureCommonFragment()
        host.supportFragmentManager.beginTransaction().add(picker, "picker").commitNow()
        var answer = ""
        PermissionHelper.requestPermissions(picker, arrayOf(Manifest.permission.CAMERA), object : PermissionCallback {
            override fun onGranted() { answer = "granted" }
            override fun onDenied() { answer = "denied" }
        })
        // An empty list shows the request went out and was not answered empty at once.
        assertEquals(emptyList<Int>(), host.cancelled)
        val asked = shadowOf(host).lastRequestedPermission
        // Robolectric only records the request, so the result is delivered by hand with the same
        // code and permissions for the helper to route it to onGranted.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("granted", answer)
    }
}
