/*
 * Serves as two callbacks for one owner: as an activity result callback it treats owner as
 * PermissionAudioSettingActivity and finishes it, setting RESULT_OK with an empty Intent only
 * after a RESULT_OK result, and as a task success listener it calls owner as a function with the
 * result.
 */
package app.callback3

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.health.luna.business.sleep.PermissionAudioSettingActivity

class PermissionResultCallback(private val owner: Any) : ActivityResultCallback<Any?>, OnSuccessListener<Any> {
    override fun onActivityResult(result: Any?) {
        val activity = owner as PermissionAudioSettingActivity
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        } else {
            activity.finish()
        }
    }

    override fun onSuccess(o: Any?) {
        val fn = owner as (Any?) -> Unit
        fn(o)
    }
}
