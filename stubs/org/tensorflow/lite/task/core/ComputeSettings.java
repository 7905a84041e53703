// Stand-in for TFLite Task's ComputeSettings (not served here): which delegate runs the model.
package org.tensorflow.lite.task.core;

public abstract class ComputeSettings {
    public enum Delegate {
        NONE, NNAPI, GPU
    }

    public abstract Delegate getDelegate();
}
