/*
 * Work posted to the update service's thread. It calls requestUpdateInfo on the controller's bound
 * remote service with the controller's package name, a request bundle built for the target
 * package, and an AdMobHelper callback that holds the completion source. A RemoteException is
 * logged and fails the source with a RuntimeException that wraps it.
 */
package app.alarm;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import internal.UpdateServiceInterface;
import internal.UpdateTask;

public final class RequestUpdateInfoTask extends UpdateTask {

	public final AppUpdateController manager;
	public final String packageName;
	public final TaskCompletionSource taskSource;

    /**
     * taskSource goes to the superclass and taskSource2 is the one this task completes; the shown
     * caller passes the same object for both.
     */
    public RequestUpdateInfoTask(AppUpdateController appUpdateController, TaskCompletionSource taskSource, String packageName, TaskCompletionSource taskSource2) {
        super(taskSource);
        manager = appUpdateController;
        this.packageName = packageName;
        this.taskSource = taskSource2;
    }

	@Override
    public final void execute() {
		TaskCompletionSource taskSource = this.taskSource;
		AppUpdateController manager = this.manager;
		String packageName = this.packageName;

		try {
			((UpdateServiceInterface) manager.updateService.boundService).requestUpdateInfo(manager.packageName, AppUpdateController.createRequestBundle(manager, packageName), new AdMobHelper(manager, taskSource, packageName));
		} catch (RemoteException remoteException) {
			AppUpdateController.logger.error(remoteException, "requestUpdateInfo(%s)", packageName);
			// trySet leaves the source unchanged if the callback has already completed it.
			taskSource.trySetException(new RuntimeException(remoteException));
		}
	}
}
