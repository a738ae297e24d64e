/*
 * Kotlin predicate that returns true only when the given Integer equals 3.
 */
package com.dalnetec.chk.app.ui.search;

import kotlin.jvm.functions.Function1;

public final class SearchTypeFilter
    implements Function1
{
    @Override
    public final Object invoke ( Object obj ) {
        int defaultValue = SearchActivity.DEFAULT_INT;
        return ( (Integer) obj).intValue() == 3;
    }
}
