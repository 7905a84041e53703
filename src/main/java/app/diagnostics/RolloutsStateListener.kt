/*
 * Turns each assignment in a new RolloutsState into RolloutAssignmentData, with the parameter
 * value capped at 256 characters, and stores the list in the user metadata's rollouts state
 * holder. The stored list goes to the metadata's background worker only when the holder reports
 * that the update changed it. A debug log line follows when logging is enabled for the tag.
 */
package app.diagnostics

import android.util.Log
import app.tasks2.i_2
import metadata.RolloutAssignment
import metadata.RolloutAssignmentData
import metadata.UserMetadata
import rollouts.RolloutsState
import rollouts.RolloutsStateSubscriber

class RolloutsStateListener(val userMetadata: UserMetadata) : RolloutsStateSubscriber {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val assignments = rolloutsState.rolloutAssignments
        val newRolloutAssignments: List<RolloutAssignment> = assignments.map { assignment ->
            val rolloutId = assignment.rolloutId
            val variantId = assignment.variantId
            val parameterValue = assignment.parameterValue
            // Values longer than 256 characters are cut to 256
            val truncatedValue =
                if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue
            RolloutAssignmentData(
                assignment.templateVersion, rolloutId, variantId, truncatedValue, assignment.parameterKey
            )
        }
        // The lock on the holder keeps the update and the read together. Another thread that locks
        // the same holder cannot change the list between the write and the read whose result is
        // submitted.
        synchronized(userMetadata.rolloutsStateHolder) {
            val rolloutsStateChanged =
                userMetadata.rolloutsStateHolder.updateRolloutAssignmentList(newRolloutAssignments)
            if (rolloutsStateChanged) {
                val rolloutAssignmentList = userMetadata.rolloutsStateHolder.getRolloutAssignmentList()
                userMetadata.backgroundWorker.submit(i_2(2, userMetadata, rolloutAssignmentList))
            }
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Updated Crashlytics Rollout State", null)
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
    }
}
