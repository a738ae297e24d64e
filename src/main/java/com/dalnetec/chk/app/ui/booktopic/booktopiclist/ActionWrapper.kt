package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Wraps a function (or, for swipe refresh, the fragment) for the Rx callbacks; kind tells the uses apart.
class ActionWrapper(val target: Any, private val kind: Int) : Function<Any, Any>, Consumer<Any>,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kinds 0 and 4 return the function's result; others cast target to a Unit function.
     */
    override fun apply(t: Any): Any = when (kind) {
        0 -> (target as (Any) -> Any).invoke(t)
        4 -> (target as (Any) -> Any).invoke(t)
        else -> (target as (Any) -> Unit).invoke(t)
    }

    override fun onRefresh() {
        // Works only when target is the fragment; any other target throws ClassCastException.
        val fragment = target as TopicFragment
        fragment.mViewModel.refreshSubject.onNext(0)
    }

    override fun accept(t: Any) {
        when (kind) {
            1, 2, 3, 5, 7 -> (target as (Any) -> Unit).invoke(t)
            else -> (target as (Any) -> Unit).invoke(t)
        }
    }
}
