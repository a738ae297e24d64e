/*
 * Adapts one Kotlin function to both the Consumer and the Function interface, with the behaviour
 * picked by an integer kind fixed at construction. As a Consumer it passes the function and the
 * argument to one of three search-repository handlers. As a Function, every kind makes the same
 * e_2.n call and casts its result to HistoryPage.
 */
package com.elritix.data.search;

import androidx.work.impl.e_2;

import kotlin.jvm.functions.Function1;

import entity.HistoryPage;

import functions.Consumer;
import functions.Function;

public final class SearchDispatcher implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public SearchDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // functions.Consumer
    public void accept(Object p0) {
        switch (kind) {
            case 0:
                SearchDataRepository$searchHotWord$1.accept(function, p0);
                return;
            case 1:
                SearchDataRepository$searchHotWordNew$1.accept(function, p0);
                return;
            // Any kind other than 0 or 1, negatives included, goes to the placeholder-list
            // handler.
            default:
                SearchDataRepository$searchPlaceholderList$1.accept(function, p0);
                return;
        }
    }

    @Override // functions.Function
    public Object apply(Object p0) {
        switch (kind) {
            case 3:
                return (HistoryPage) e_2.n(function, "$tmp0", p0, "p0", p0);
            case 4:
                return (HistoryPage) e_2.n(function, "$tmp0", p0, "p0", p0);
            case 5:
                return (HistoryPage) e_2.n(function, "$tmp0", p0, "p0", p0);
            case 6:
                return (HistoryPage) e_2.n(function, "$tmp0", p0, "p0", p0);
            case 7:
                return (HistoryPage) e_2.n(function, "$tmp0", p0, "p0", p0);
            // Every branch, default included, makes the identical call, so apply behaves the same
            // for any kind.
            default:
                return (HistoryPage) e_2.n(function, "$tmp0", p0, "p0", p0);
        }
    }
}
