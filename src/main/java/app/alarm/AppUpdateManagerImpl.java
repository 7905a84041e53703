/*
 * Forwards in-app update calls to an AppUpdateController and a listener registry, always naming
 * the app by the context's package name. requestUpdateInfo and completeUpdate return a failed task
 * at once when the controller has no update service. Otherwise they log, post a TaskRunnable to
 * the service's handler, and return the Task of a TaskCompletionSource that the posted work
 * completes later. Listener changes are made under the registry's own lock and followed by
 * updateReceiver. startUpdateFlow starts the update intent from the given activity.
 */
package app.alarm;

import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import util.InstallStateListener;

import internal.ListenerRegistry;
import app.alarm.TaskRunnable;
import app.alarm.UpdateService;

import app.alarm.a_2;
import app.alarm.p_2;

public final class AppUpdateManagerImpl implements ActivityRecognitionPermissionCallback {

	public final AppUpdateController updateManager;
	public final UpdateListenerRegistry listenerRegistry;
	public final Context context;

	public AppUpdateManagerImpl(AppUpdateController updateManager, UpdateListenerRegistry listenerRegistry, Context context) {
		new Handler(Looper.getMainLooper());
		this.updateManager = updateManager;
		this.listenerRegistry = listenerRegistry;
		this.context = context;
	}

	@Override
    public final synchronized void registerListener(InstallStateListener installStateUpdatedListener) {
		ListenerRegistry registry = listenerRegistry;

		// The method lock guards only this object; the registry lock is what keeps its listener
		// collection consistent with any other code that locks the registry.
		synchronized (registry) {
            registry.logger.info("registerListener");
			registry.listeners.add(installStateUpdatedListener);
			// Called after every add, while the registry lock is still held.
			registry.updateReceiver();
		}
	}

	@Override
    public final Task<Void> completeUpdate() {
		String packageName = context.getPackageName();
		AppUpdateController manager = updateManager;
		UpdateService service = manager.updateService;
		Task<Void> task;

		if (service == null) {
			task = AppUpdateController.createFailedTask();
		} else {
			Object[] objects = new Object[]{packageName};
            AppUpdateController.logger.info("completeUpdate(%s)", objects);

            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
			// The inner runnable carries the controller and package name, and the outer one
			// carries the service and the inner runnable. Only the outer one is posted, so the
			// work runs on the service handler's thread.
			TaskRunnable runnable1 = new TaskRunnable(manager, taskCompletionSource, taskCompletionSource, packageName, 1);
			TaskRunnable runnable2 = new TaskRunnable(service, taskCompletionSource, taskCompletionSource, runnable1, 0);

			service.getHandler().post(runnable2);
			// Returned before the posted work runs; it completes when that work sets a result or
			// exception on the source.
			task = taskCompletionSource.getTask();
		}

		return task;
    }

	@Override
    public final Task<a_2> requestUpdateInfo() {
		String packageName = context.getPackageName();
		AppUpdateController manager = updateManager;
		UpdateService service = manager.updateService;
		Task<a_2> task;

		if (service == null) {
			task = AppUpdateController.createFailedTask();
		} else {
			Object[] objects = new Object[]{packageName};
            AppUpdateController.logger.info("requestUpdateInfo(%s)", objects);

            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
			// The same source goes in twice: once for the task's superclass and once as the source
			// the callback completes.
			RequestUpdateInfoTask runnable = new RequestUpdateInfoTask(manager, taskCompletionSource, packageName, taskCompletionSource);
			TaskRunnable runnable1 = new TaskRunnable(service, taskCompletionSource, taskCompletionSource, runnable, 0);

			service.getHandler().post(runnable1);
			task = taskCompletionSource.getTask();
		}

		return task;
	}

	@Override
    public final synchronized void unregisterListener(InstallStateListener installStateUpdatedListener) {
		ListenerRegistry registry = listenerRegistry;

		synchronized (registry) {
            registry.logger.info("unregisterListener");
			registry.listeners.remove(installStateUpdatedListener);
			registry.updateReceiver();
		}
	}

	@Override
    public final boolean startUpdateFlow(a_2 appUpdateInfo, AppCompatActivity activity, p_2 appUpdateOptions, int requestUpdateCode) throws IntentSender.SendIntentException {
		boolean flag = false;

        if (activity == null) {
			return false;
		}

		// Needs info, an intent holder for these options, and the info's i flag still clear.
		// Setting i first lets one info object start only one flow, and any later call with it
		// returns false.
		if (appUpdateInfo != null && appUpdateInfo.a(appUpdateOptions) != null && !appUpdateInfo.i) {
			appUpdateInfo.i = true;
			// The request code is handed back to the activity with the flow's result, so the
			// caller can recognise it.
			activity.startIntentSenderForResult(appUpdateInfo.a(appUpdateOptions).getIntentSender(), requestUpdateCode, null, 0, 0, 0, null);
			flag = true;
		}

		return flag;
	}
}
