// Stand-in for TFLite Support's TensorAudio (under the name the app uses): a ring buffer of the latest audio samples.
package audio;

public final class TensorAudio {
    private final TensorAudioFormat format;
    private final float[] buffer;
    private int next;

    public TensorAudio(TensorAudioFormat format, int sampleCounts) {
        this.format = format;
        this.buffer = new float[sampleCounts * format.getChannels()];
    }

    /** Appends the first {@code size} samples; only the newest buffer-length samples are kept. */
    public void load(float[] src, int size) {
        int start = Math.max(0, size - buffer.length);
        for (int i = start; i < size; i++) {
            buffer[next] = src[i];
            next = (next + 1) % buffer.length;
        }
    }

    /** The samples, oldest first. */
    public float[] getTensorBuffer() {
        float[] out = new float[buffer.length];
        for (int i = 0; i < buffer.length; i++) {
            out[i] = buffer[(next + i) % buffer.length];
        }
        return out;
    }

    public TensorAudioFormat getFormat() {
        return format;
    }

    public static final class TensorAudioFormat {
        private final int channels;
        private final int sampleRate;

        public TensorAudioFormat(int channels, int sampleRate) {
            this.channels = channels;
            this.sampleRate = sampleRate;
        }

        public int getChannels() {
            return channels;
        }

        public int getSampleRate() {
            return sampleRate;
        }
    }
}
