/*
 * Completes the completeUpdate task from the service's result bundle: success when "error.code" is
 * 0, otherwise an InstallException carrying that code.
 */
package app.alarm;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

import internal.NamedCallback;

public final class CompleteUpdateCallback extends UpdateServiceCallback {

    public CompleteUpdateCallback(AppUpdateController updateController, TaskCompletionSource taskCompletionSource) {
        super(updateController, new NamedCallback("OnCompleteUpdateCallback"), taskCompletionSource);
    }

	@Override
    public final void onCompleteUpdate(Bundle executionResult) {
        super.onCompleteUpdate(executionResult);

        // A bundle without the key reads as -2, so it fails the task with code -2 rather than
        // succeeding.
        int errorCode = executionResult.getInt("error.code", -2);
        if (errorCode != 0) {
			taskCompletionSource.trySetException(new InstallException(executionResult.getInt("error.code", -2)));
		} else {
			// trySet leaves a source that is already complete unchanged.
			taskCompletionSource.trySetResult(null);
		}
	}
}
