package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Block run by collectWithContextUndispatched: collects into the given collector and completes with Unit.
internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatchedStep(
    collector: FlowCollector<T>
) {
    // Suspends until h returns; anything h throws reaches the caller unchanged.
    h(collector)
}
