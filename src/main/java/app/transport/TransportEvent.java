/*
 * Immutable Event2 whose code is always null; it rejects a null payload and compares with any
 * Event2 field by field.
 */
package app.transport;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

public final class TransportEvent<T> extends Event2<T> {
    /**
     * Always null, so getCode, equals and hashCode all treat the code as absent.
     */
    public final Integer code = null;
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Priority must be non-null, because equals and hashCode call methods on it.
     */
    public TransportEvent(Object payload, Priority priority, @Nullable ProductIdData productIdData) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        // Unchecked cast: a payload of the wrong type fails only where the result of getPayload is
        // used as T.
        this.payload = (T) payload;
        this.priority = priority;
        this.productData = productIdData;
    }

    @Override
    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    @Nullable
    public final ProductData getProductData() {
        return this.productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Event2, so it can equal another implementation that reports the same values.
        if (!(obj instanceof Event2)) {
            return false;
        }
        Event2 other = (Event2) obj;
        Integer num = this.code;
        // Codes match when both are null or equal; since this code is null, the other must also
        // report null.
        if (num != null ? num.equals(other.getCode()) : other.getCode() == null) {
            if (this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority())) {
                ProductData productData = this.productData;
                ProductData otherProductData = other.getProductData();
                // Product data matches when both are null or equal by ProductData.equals.
                if (productData == null) {
                    if (otherProductData == null) {
                        return true;
                    }
                } else if (productData.equals(otherProductData)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Folds code, payload, priority and product data in that order, multiplying by 1000003 between
     * fields; an absent code or absent product data adds 0.
     */
    @Override
    public final int hashCode() {
        Integer num = this.code;
        int productDataHash = 0;
        int codeHash = num == null ? 0 : num.hashCode();
        // With the code null this is 0 ^ 1000003 = 1000003.
        int mixedCode = codeHash ^ 1000003;
        int payloadHash = this.payload.hashCode();
        int withPayload = (mixedCode * 1000003) ^ payloadHash;
        int priorityHash = this.priority.hashCode();
        // Multiplication overflow wraps in int arithmetic, so the result stays deterministic.
        int withPriority = ((withPayload * 1000003) ^ priorityHash) * 1000003;
        ProductData productData = this.productData;
        if (productData != null) {
            productDataHash = productData.hashCode();
        }
        return withPriority ^ productDataHash;
    }

    @Override
    public final String toString() {
        String num = String.valueOf(this.code);
        String valueOf = String.valueOf(this.payload);
        // A null code or null product data prints as null.
        return "Event{code=" + num + ", payload=" + valueOf + ", priority=" + String.valueOf(this.priority) + ", productData=" + String.valueOf(this.productData) + "}";
    }
}
