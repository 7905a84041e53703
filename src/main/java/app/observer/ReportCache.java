/*
 * Holds one process-wide, insertion-ordered map that any code can read or fill.
 */
package app.observer;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ReportCache {
    @NotNull
    public static final LinkedHashMap cache = new LinkedHashMap();
}
