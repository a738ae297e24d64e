package com.dalnetec.chk.app.ui.accountcenter.record

import com.chad.library.adapter.base.entity.SectionEntity
import com.dalnetec.chk.app.ui.BaseViewModel
import com.evbetor.app.util.ToastUtil
import com.elritix.data.AccountDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import model.RewardDetail

class RecordViewModel(
    private val repository: AccountDataRepository
) : BaseViewModel(0) {

    val subscriptions = LinkedHashSet<Any>()

    val chapterSubscribeSubject: c_2<Any> = c_2.create()
    val costBookSubject: c_2<Any> = c_2.create()
    val rewardSubject: c_2<Any> = c_2.create()

    val stateSubject: f_2<Any> = f_2.create()
    val errorSubject: c_2<Any> = c_2.create()

    /**
     * Use the header constructor for section labels and the single-argument one for data rows.
     */
    class Record : SectionEntity<Any?> {
        constructor(isHeader: Boolean, header: String) : super(isHeader, header)
        constructor(t: Any?) : super(t)
    }

    fun requestCostBook(page: Int) {
        val subscribe = repository.listCostBooks(page)
            .map { data ->
                (data as List<*>).map { Record(it) }
            }
            .subscribe(costBookSubject::onNext, errorSubject::onNext)
        // Registering the subscription lets it be disposed together with the view model.
        addDisposable(subscribe)
    }

    fun requestChapterSubscribeData(page: Int, pageSize: Int) {
        // The repository takes pageSize first and page second, which is the reverse of this
        // method's parameters.
        val chapterSubscribe = repository.listCostBookDetail(pageSize, page)
            .map { data ->
                (data as List<*>).map { Record(it) }
            }
            .subscribe(chapterSubscribeSubject::onNext, errorSubject::onNext)
        addDisposable(chapterSubscribe)
    }

    fun requestRewardData(page: Int) {
        val reward = repository.listRewardLog(page)
            .map { data ->
                // Groups reward entries under a header per month
                val records = ArrayList<Record>()
                var month = ""
                // A header goes in only when the label differs from the previous entry's label.
                // Entries must be ordered by month, or one month gets several headers. For
                // example, Mar, Mar, Feb gives header Mar, item, item, header Feb, item. Empty
                // data gives an empty list.
                (data as List<RewardDetail>).forEach {
                    val label = it.time.formatMonthLabel()
                    if (label != month) {
                        month = label
                        records.add(Record(true, label))
                    }
                    records.add(Record(it))
                }
                records
            }
            .subscribe(rewardSubject::onNext, errorSubject::onNext)
        addDisposable(reward)
    }

    /** Cancels the requests in flight, before the list loads again from its start. */
    fun reset() = clear()

    fun loadPage(page: Int) = requestRewardData(page)

    /** The reward log pages by offset: offset is the number of records loaded so far. */
    fun loadMore(offset: Int) = requestRewardData(offset)

    private fun Long.formatMonthLabel(): String {
        // time is in seconds, so it is converted to milliseconds.
        val date = ToastUtil.formatDatetime(this * 1000L, "yyyy-MM")
        val nowMonth = ToastUtil.formatDatetime(System.currentTimeMillis(), "yyyy-MM")
        // An entry from the current month gets a fixed label instead of "yyyy-MM".
        return if (ToastUtil.isSameDate(date, nowMonth)) "本月" else date
    }
}
