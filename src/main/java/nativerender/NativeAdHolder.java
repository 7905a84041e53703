package nativerender;

/** A network's native ad carried into the callbacks of one show. */
public class NativeAdHolder<T> {
    public T ad;
}
