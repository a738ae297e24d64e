package com.elritix.data.search;

import kotlin.jvm.functions.Function1;

/** The searchPlaceholderList result step: hands the value to the repository's callback. */
public final class SearchDataRepository$searchPlaceholderList$1 {
    private SearchDataRepository$searchPlaceholderList$1() {
    }

    public static void accept(Function1 function, Object value) {
        function.invoke(value);
    }
}
