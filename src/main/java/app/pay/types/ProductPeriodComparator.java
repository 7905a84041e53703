/*
 * Orders ProductGoods by period using Kotlin compareValues, which puts null periods first.
 */
package app.pay.types;

import com.health.luna.network.entity.resp.ProductGoods;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductPeriodComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast, so any element that is not a ProductGoods throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((ProductGoods) obj).getPeriod(), ((ProductGoods) obj2).getPeriod());
    }
}
