/* Stand-in for the camera heart-rate native library of com.fennonex.cardioface.XinjingLib: beats per minute
 * from the brightness of the preview frames over time (a fingertip on the lens brightens and darkens with
 * each pulse). Built by build/prepare.py into target/native/libxinjing.so. */
#include <jni.h>
#include <string.h>

#define MAX_FRAMES 1024
#define FINAL_SECONDS 10

static float fps = 30.0f;
static int running = 0;
static int count = 0;
static float level[MAX_FRAMES];

static void call_int(JNIEnv *env, jobject self, const char *name, int value) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, name, "(I)V");
    if (m) (*env)->CallVoidMethod(env, self, m, value);
}

/* Beats per minute over the frames so far: brightness minus its 1 s moving average, one beat per rise
 * through zero that comes at least 0.3 s after the last one. 0 while fewer than two beats are seen. */
static int bpm(float *curve) {
    int half = (int) (fps / 2), beats = 0, first = -1, last = -1;
    for (int i = 0; i < count; i++) {
        int lo = i - half < 0 ? 0 : i - half, hi = i + half >= count ? count - 1 : i + half;
        float sum = 0;
        for (int j = lo; j <= hi; j++) sum += level[j];
        curve[i] = level[i] - sum / (hi - lo + 1);
        if (i > 0 && curve[i - 1] < 0 && curve[i] >= 0 && (last < 0 || i - last >= 0.3f * fps)) {
            if (first < 0) first = i;
            last = i;
            beats++;
        }
    }
    if (beats < 2) return 0;
    return (int) (60.0f * (beats - 1) * fps / (last - first) + 0.5f);
}

JNIEXPORT void JNICALL Java_com_fennonex_cardioface_XinjingLib_handlerInitialize(JNIEnv *env, jobject self,
        jint a, jint b, jint c, jint d, jint e) {
    count = 0;
}

JNIEXPORT void JNICALL Java_com_fennonex_cardioface_XinjingLib_handlerUpdatePreviewFreq(JNIEnv *env, jobject self,
        jfloat freq) {
    if (freq > 0) fps = freq;
}

JNIEXPORT jint JNICALL Java_com_fennonex_cardioface_XinjingLib_setIsFingerMode(JNIEnv *env, jobject self, jint on) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fennonex_cardioface_XinjingLib_setIsMixMode(JNIEnv *env, jobject self, jint on) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fennonex_cardioface_XinjingLib_setIsRunning(JNIEnv *env, jobject self, jint on) {
    running = on != 0;
    count = 0;
    return 0;
}

/* One NV21 preview frame: its mean brightness (the Y plane, the first two thirds) is one sample. */
JNIEXPORT void JNICALL Java_com_fennonex_cardioface_XinjingLib_handleVideoFrame(JNIEnv *env, jobject self,
        jbyteArray frame) {
    if (!running || count >= MAX_FRAMES || count >= (int) (fps * FINAL_SECONDS)) return;
    jsize len = (*env)->GetArrayLength(env, frame), y = len * 2 / 3;
    jbyte *bytes = (*env)->GetByteArrayElements(env, frame, NULL);
    double sum = 0;
    for (jsize i = 0; i < y; i++) sum += (unsigned char) bytes[i];
    (*env)->ReleaseByteArrayElements(env, frame, bytes, JNI_ABORT);
    level[count++] = y > 0 ? (float) (sum / y) : 0;

    float curve[MAX_FRAMES];
    int rate = bpm(curve);
    jfloatArray points = (*env)->NewFloatArray(env, count);
    (*env)->SetFloatArrayRegion(env, points, 0, count, curve);
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, "callbackUpdateRealTimeCurve", "([FI)V");
    if (m) (*env)->CallVoidMethod(env, self, m, points, count);
    if (rate > 0) call_int(env, self, "callbackUpdateHeartrate", rate);
    if (count == (int) (fps * FINAL_SECONDS)) call_int(env, self, "callbackUpdateFinalHeartrate", rate);
}
