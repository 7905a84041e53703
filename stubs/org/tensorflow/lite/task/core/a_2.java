// Stand-in for TFLite Task's ComputeSettings value class (shortened name as the app constructs it).
package org.tensorflow.lite.task.core;

public final class a_2 extends ComputeSettings {
    private final Delegate delegate;

    public a_2(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Delegate getDelegate() {
        return delegate;
    }
}
