/*
 * Copies the view model's subscribed chapter ids into the adapter's locked chapters and sets
 * showVip from allSubscribed.
 */
package group.deny.app.reader

internal class ReaderActivityEnsureSubscribeSubscribeIds1(
    private val activity: ReaderActivity
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val viewModel = activity.mViewModel
        val (ids, subscribed) = Pair(viewModel.subscribedIds, viewModel.allSubscribed)

        with(activity.mAdapter) {
            // addAll only adds ids, so ids added earlier stay in the set.
            lockedChapters.addAll(ids)
            showVip = subscribed
        }
    }

}
