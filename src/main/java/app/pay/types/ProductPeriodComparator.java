package app.pay.types;

import com.health.luna.network.entity.resp.ProductGoods;

import java.util.Comparator;

import app.comparison.ComparisonUtil;

/**
 * Orders ProductGoods by period, and any other element type throws ClassCastException.
 */
public final class ProductPeriodComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtil.compareValues(((ProductGoods) obj).getPeriod(), ((ProductGoods) obj2).getPeriod());
    }
}
