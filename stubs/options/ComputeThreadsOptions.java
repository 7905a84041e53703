// Stand-in for TFLite Task's BaseOptions (under the name the app uses): compute settings and thread count.
package options;

import org.tensorflow.lite.task.core.ComputeSettings;

public final class ComputeThreadsOptions {
    public final ComputeSettings computeSettings;
    public final int numThreads;

    public ComputeThreadsOptions(ComputeSettings computeSettings, Integer numThreads) {
        this.computeSettings = computeSettings;
        this.numThreads = numThreads;
    }
}
