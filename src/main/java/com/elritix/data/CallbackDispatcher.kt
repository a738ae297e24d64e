/*
 * Routes a callback by kind through either apply, which returns the callback's value, or accept,
 * which discards it, so one instance can act as a mapper or a consumer. In apply, kinds 0, 3, 4
 * and 5 go through helper objects that receive both function and t. In accept, kinds 1, 2 and 6 go
 * through helpers. Every other kind, listed or not, calls function directly.
 */
package com.elritix.data

// Shared qf.h / qf.g adapter for the data repositories; kind selects which callback runs
class CallbackDispatcher(val kind: Int, val function: Function1<Any?, Any?>) :
    qf.h<Any?, Any?>, qf.g<Any?> {
    /**
     * Example: CallbackDispatcher(7, f).apply(x) returns f(x). Kinds without their own branch
     * reach the same invoke through else.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        0 -> AccountDataRepositoryAddReminderBook1.applyFunction(function, t)
        3 -> BookShelfDataRepositoryPullCloudBookShelfAllWithResponse2.applyFunction(function, t)
        4 -> BookShelfDataRepositoryPullCloudBookShelfAllWithResponse2.applyFunctionAlt(function, t)
        5 -> BookShelfDataRepositoryPushCloudBookShelfAllWithResponse2.applyMapper(function, t)
        7 -> function.invoke(t)
        8 -> function.invoke(t)
        9 -> function.invoke(t)
        11 -> function.invoke(t)
        12 -> function.invoke(t)
        13 -> function.invoke(t)
        14 -> function.invoke(t)
        15 -> function.invoke(t)
        16 -> function.invoke(t)
        19 -> function.invoke(t)
        20 -> function.invoke(t)
        22 -> function.invoke(t)
        23 -> function.invoke(t)
        25 -> function.invoke(t)
        26 -> function.invoke(t)
        27 -> function.invoke(t)
        else -> function.invoke(t)
    }

    /**
     * A kind that has a helper only in apply, such as 5, reaches the plain invoke here. Likewise,
     * kinds 1, 2 and 6 get a plain invoke when passed to apply.
     */
    override fun accept(t: Any?) {
        when (kind) {
            1 -> BenefitsDataRepositoryGetActQuick1.applyFunction(function, t)
            2 -> BenefitsDataRepositoryRequestActOperation1.applyFunction(function, t)
            6 -> SystemDataRepositoryGetAdsConfig1.applyFunction(function, t)
            10 -> function.invoke(t)
            17 -> function.invoke(t)
            18 -> function.invoke(t)
            21 -> function.invoke(t)
            24 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
