/*
 * Abstract generic Comparator base that leaves compare to subclasses and adds no behaviour of its
 * own.
 */
package com.weldato.xgassistant.comparator;

import java.util.Comparator;

public abstract class DateComparator<T> implements Comparator<T> {

    @Override
    public abstract int compare(T lhs, T rhs);

}
