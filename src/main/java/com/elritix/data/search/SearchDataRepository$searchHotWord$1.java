package com.elritix.data.search;

import kotlin.jvm.functions.Function1;

/** The searchHotWord result step: hands the value to the repository's callback. */
public final class SearchDataRepository$searchHotWord$1 {
    private SearchDataRepository$searchHotWord$1() {
    }

    public static void accept(Function1 function, Object value) {
        function.invoke(value);
    }
}
