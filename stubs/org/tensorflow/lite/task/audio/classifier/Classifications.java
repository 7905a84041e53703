// Stand-in for TFLite Task's Classifications (not served here): the categories one model head gives.
package org.tensorflow.lite.task.audio.classifier;

import org.tensorflow.lite.support.label.Category;

import java.util.List;

public final class Classifications {
    private final List<Category> categories;

    Classifications(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
