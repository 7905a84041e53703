// Stand-in for TFLite Support's Category (not served here): a label and its score.
package org.tensorflow.lite.support.label;

public final class Category {
    /** The label (shortened name as the app reads it). */
    public final String b;
    private final float score;

    public Category(String label, float score) {
        this.b = label;
        this.score = score;
    }

    public float getScore() {
        return score;
    }
}
