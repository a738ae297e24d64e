package com.dalnetec.chk.app.ui.accountcenter.record

import com.chad.library.adapter.base.entity.SectionEntity
import com.dalnetec.chk.app.ui.BaseViewModel
import com.evbetor.app.util.ToastUtil
import com.elritix.data.AccountDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import com.evbetor.app.common.config.PageState
import credentials.ErrorResolver
import model.RewardDetail

class RecordViewModel(
    private val repository: AccountDataRepository
) : BaseViewModel(0) {

    val subscriptions = LinkedHashSet<Any>()

    val chapterSubscribeSubject: c_2<Any> = c_2.create()
    @JvmField val costBookSubject: c_2<Any> = c_2.create()
    val rewardSubject: c_2<Any> = c_2.create()

    val stateSubject: f_2<Any> = f_2.create()
    @JvmField val errorSubject: f_2<Any> = f_2.create()
    @JvmField val pageSubject: c_2<PageState> = c_2.create()

    /**
     * Use the header constructor for section labels and the single-argument one for data rows.
     */
    class Record : SectionEntity<Any?> {
        constructor(isHeader: Boolean, header: String) : super(isHeader, header)
        constructor(t: Any?) : super(t)
    }

    fun requestCostBook(page: Int) {
        // The books go out as they are; errors go to errorSubject as a message.
        val subscribe = repository.listCostBooks(page)
            .subscribe({ data ->
                costBookSubject.onNext(data)
                pageSubject.onNext(if ((data as List<*>).isEmpty()) PageState.EMPTY else PageState.COMPLETE)
            }, { error ->
                pageSubject.onNext(PageState.ERROR)
                errorSubject.onNext(ErrorResolver.resolve(error).desc)
            })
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

    /** The month of the last reward row loaded; a page that goes on in that month adds no header. */
    private var rewardMonth = ""

    fun requestRewardData(page: Int) {
        val reward = repository.listRewardLog(page)
            .map { data ->
                // Groups reward entries under a header per month
                val records = ArrayList<Record>()
                if (page == 0) rewardMonth = ""
                // A header goes in only when the label differs from the previous entry's label.
                // Entries must be ordered by month, or one month gets several headers. For
                // example, Mar, Mar, Feb gives header Mar, item, item, header Feb, item. Empty
                // data gives an empty list.
                (data as List<RewardDetail>).forEach {
                    val label = it.time.formatMonthLabel()
                    if (label != rewardMonth) {
                        rewardMonth = label
                        records.add(Record(true, label))
                    }
                    records.add(Record(it))
                }
                records
            }
            .subscribe(rewardSubject::onNext, errorSubject::onNext)
        addDisposable(reward)
    }

    /** Drops the requests in flight when the list's view goes. */
    fun clearData() = clear()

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
