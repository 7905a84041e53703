// Stand-in for TFLite Task's AudioClassifier with the snore model (TFLite is native, not here): scores snoring from the audio's loudness and pitch.
package org.tensorflow.lite.task.audio.classifier;

import org.tensorflow.lite.support.label.Category;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import audio.TensorAudio;
import options.ComputeThreadsOptions;

/**
 * Takes 0.975 s of 16 kHz mono audio, as the model did. "snoring" scores high for sound that is
 * both loud (RMS level from -50 dBFS up to -20 dBFS) and low-pitched (few zero crossings, as a
 * snore's 30-300 Hz fundamental gives); "other" gets the rest of the score.
 */
public final class AudioClassifier {
    private static final int SAMPLE_RATE = 16000;
    private static final int INPUT_SAMPLES = 15600;

    private final AudioClassifierOptions options;

    private AudioClassifier(AudioClassifierOptions options) {
        this.options = options;
    }

    public static AudioClassifier createFromFileAndOptions(File modelFile, AudioClassifierOptions options)
            throws FileNotFoundException {
        if (!modelFile.isFile()) {
            throw new FileNotFoundException(modelFile.getPath());
        }
        return new AudioClassifier(options);
    }

    public TensorAudio.TensorAudioFormat getRequiredTensorAudioFormat() {
        return new TensorAudio.TensorAudioFormat(1, SAMPLE_RATE);
    }

    public long getRequiredInputBufferSize() {
        return INPUT_SAMPLES;
    }

    public List<Classifications> classify(TensorAudio audio) {
        float[] samples = audio.getTensorBuffer();
        double sum = 0;
        int crossings = 0;
        for (int i = 0; i < samples.length; i++) {
            sum += samples[i] * samples[i];
            if (i > 0 && (samples[i - 1] < 0) != (samples[i] < 0)) {
                crossings++;
            }
        }
        double rms = Math.sqrt(sum / Math.max(1, samples.length));
        double db = 20 * Math.log10(Math.max(rms, 1e-9));
        double loudness = clamp((db + 50) / 30);
        double zcr = crossings / (double) Math.max(1, samples.length);
        double lowPitch = clamp(1 - (zcr - 0.04) / 0.1);
        float snoring = (float) (loudness * lowPitch);

        List<Category> categories = new ArrayList<>();
        categories.add(new Category("snoring", snoring));
        categories.add(new Category("other", 1 - snoring));
        categories.sort((x, y) -> Float.compare(y.getScore(), x.getScore()));
        List<Category> kept = new ArrayList<>();
        for (Category category : categories) {
            if (kept.size() < options.c && (!options.e || category.getScore() >= options.d)) {
                kept.add(category);
            }
        }
        return Collections.singletonList(new Classifications(kept));
    }

    private static double clamp(double value) {
        return Math.max(0, Math.min(1, value));
    }

    public static final class AudioClassifierOptions {
        final ComputeThreadsOptions a;
        final int c;
        final float d;
        final boolean e;

        public AudioClassifierOptions(a_2 builder) {
            this.a = builder.a;
            this.c = builder.c;
            this.d = builder.d;
            this.e = builder.e;
        }

        /** The options builder (shortened names as the app sets them). */
        public static final class a_2 {
            /** Base options. */
            public ComputeThreadsOptions a;
            /** Most results returned, -1 for all. */
            public int c = -1;
            /** Lowest score returned, when {@link #e} is set. */
            public float d;
            /** Whether {@link #d} applies. */
            public boolean e;
        }
    }
}
