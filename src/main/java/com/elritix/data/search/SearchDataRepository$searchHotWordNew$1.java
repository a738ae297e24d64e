package com.elritix.data.search;

import kotlin.jvm.functions.Function1;

/** The searchHotWordNew result step: hands the value to the repository's callback. */
public final class SearchDataRepository$searchHotWordNew$1 {
    private SearchDataRepository$searchHotWordNew$1() {
    }

    public static void accept(Function1 function, Object value) {
        function.invoke(value);
    }
}
