/*
 * Pushes each query result into the view model's selectionSubject, where BookTopicFragment's
 * subscriber handles it.
 */
package com.dalnetec.chk.app.ui.booktopic

/**
 * 这里是根据查询结果进行后续的处理，处理逻辑在订阅者中
 */
class BookTopicSelectionConsumer(
    private val viewModel: BookTopicViewModel
): (BookTopicItemBase) -> Unit {

    override fun invoke(item: BookTopicItemBase) {
        viewModel.selectionSubject.onNext(item)
    }
}
