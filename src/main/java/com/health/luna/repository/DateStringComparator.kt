/*
 * Orders values by casting each to String and comparing lexically, with nulls first.
 */
package com.health.luna.repository

import java.util.Comparator

class DateStringComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(o1 as String?, o2 as String?)
    }
}
