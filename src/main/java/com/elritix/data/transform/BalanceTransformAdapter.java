/*
 * Wraps one Kotlin function so it can serve as a Consumer or as a Function, choosing a
 * balance-refresh helper by an integer kind. As a Consumer, kind 0 picks the flowable helper, kind
 * 2 the observable helper, and any other kind the single helper. As a Function, kinds 1, 3 and 5
 * call the matching helper's apply, and all other kinds call e_2.n and cast the result to
 * BalanceResult.
 */
package com.elritix.data.transform;

import androidx.work.impl.e_2;

import kotlin.jvm.functions.Function1;

import billing.BalanceResult;

import functions.Consumer;
import functions.Function;

public final class BalanceTransformAdapter implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public BalanceTransformAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // functions.Consumer
    public void accept(Object p0) {
        switch (kind) {
            case 0:
                ApiTransform$flowableRefreshBalance$1$1.accept(function, p0);
                return;
            case 2:
                ApiTransform$observableRefreshBalance$1$1.accept(function, p0);
                return;
            // This default covers every kind except 0 and 2.
            default:
                ApiTransform$singleRefreshBalance$1$1.accept(function, p0);
                return;
        }
    }

    @Override // functions.Function
    public Object apply(Object p0) {
        switch (kind) {
            case 1:
                return ApiTransform$flowableRefreshBalance$1$1.apply(function, p0);
            case 3:
                return ApiTransform$observableRefreshBalance$1$1.apply(function, p0);
            case 5:
                return ApiTransform$singleRefreshBalance$1$1.apply(function, p0);
            case 6:
                return (BalanceResult) e_2.n(function, "$tmp0", p0, "p0", p0);
            // Kind 6 and every unlisted kind make this same call.
            default:
                return (BalanceResult) e_2.n(function, "$tmp0", p0, "p0", p0);
        }
    }
}
