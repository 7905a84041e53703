/*
 * Tints an ImageView's current drawable in place. It returns early on a null view or drawable. It
 * mutates the drawable so the tint does not spread to drawables sharing its state, then wraps it
 * for compat tinting and sets it back. Any exception is printed and ignored.
 */
package app.tint;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ImageTinter {


    public static void tintImage(@ColorInt int tintColor, ImageView imageView) {

        if (imageView == null) {
            return;
        }

        try {

            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                return;
            }

            final Drawable mutate = drawable.mutate();
            final Drawable wrap = DrawableCompat.wrap(mutate);

            DrawableCompat.setTint(wrap, tintColor);

            imageView.setImageDrawable(wrap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
