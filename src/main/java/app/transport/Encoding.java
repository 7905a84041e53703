/*
 * Value type naming an encoding, compared and hashed by its name alone.
 */
package app.transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        // Rejects null at runtime as well, since the annotation by itself is not enforced.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Encoding) {
                return this.name.equals(((Encoding) obj).name);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, matching equals; the XOR constant only shifts the value.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    @NonNull
    public final String toString() {
        // For the name proto this yields Encoding{name="proto"}.
        StringBuilder sb = new StringBuilder("Encoding{name=\"");
        sb.append(this.name);
        sb.append("\"}");
        return sb.toString();
    }
}
