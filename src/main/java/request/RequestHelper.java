package request;

import java.util.concurrent.Callable;

import com.jalvator.ads.optLib.net.ApiException;

import executor.TaskExecutor;
import net.ResponseCallback;

/** Runs a request to the ad server off the caller's thread and tells the callback its result. */
public final class RequestHelper {
    private RequestHelper() {
    }

    public static <T> void subscribe(Callable<T> request, ResponseCallback callback) {
        TaskExecutor.execute(() -> {
            T body;
            try {
                body = request.call();
            } catch (Exception e) {
                callback.onFailure(e instanceof ApiException ? (ApiException) e : new ApiException(String.valueOf(e.getMessage()), e));
                return;
            }
            callback.onSuccess(body);
        }, TaskExecutor.background);
    }
}
