package callback;

/**
 * Receives the heart-rate library's updates: running state, the live and the final rate, and the curves.
 */
public interface HeartRateUpdateListener {

    void callbackRunningStatusChanged(boolean z, boolean z2);

    void callbackUpdateFinalHeartrate(int bpm);

    void callbackUpdateHeartrate(int bpm);

    void callbackUpdateFFTCurve(float[] fArr, int i);

    void callbackUpdateRealTimeCurve(float[] fArr, int i);
}
