package app.audio2;

import org.tensorflow.lite.support.label.Category;

import java.util.List;

/**
 * Receives the categories the snore classifier gives for one clip, with the caller's tag.
 */
public interface DetectionListener {
    void onClassified(String tag, List<Category> results);
}
