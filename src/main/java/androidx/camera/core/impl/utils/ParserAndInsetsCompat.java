/*
 * Thin static wrappers around MediaParser and window-insets calls, each forwarding its arguments
 * unchanged to a single platform method.
 */
package androidx.camera.core.impl.utils;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;

public final class ParserAndInsetsCompat {
    public static void advanceParser(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        // Any IOException raised while the parser reads from the adapter propagates to the caller.
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static void clearLightSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // Mask 8 limits the change to that one appearance bit, and value 0 clears it while every
        // other appearance bit stays as it is.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static void setInBandCaptionOverride(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", bool);
    }

    public static void setIncludeSupplementalData(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", bool);
    }

    public static void setLightSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // Same mask as the clearing call, but value 8 sets that bit instead of clearing it.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
