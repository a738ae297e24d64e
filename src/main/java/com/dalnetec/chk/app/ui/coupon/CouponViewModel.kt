/*
 * Loads coupon lists from the benefits repository and publishes them as Resource values on
 * validSubject, while the result of using a coupon goes out on loseSubject as a CouponPopupInfo.
 * loadCoupons and requestLoseList both go through requestList, whose mapping step turns cards into
 * rows with toRecords and remembers them in cards. useCoupon later looks the used coupon up in
 * that remembered list, so it finds it only after a list containing it has loaded.
 */
package com.dalnetec.chk.app.ui.coupon

import com.chad.library.adapter.base.entity.SectionEntity
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BenefitsDataRepository
import functions.ErrorMapper
import io.reactivex.SingleSource
import model.BenefitsCard
import model.CouponPopupInfo
import resource.Resource

class CouponViewModel(
    private val benefitsRepository: BenefitsDataRepository,
    private val listType: Int
) : BaseViewModel(0) {
    val validSubject = androidx.work.impl.e_2.k<Resource<List<Record>>>("create(...)")
    val loseSubject = androidx.work.impl.e_2.k<CouponPopupInfo>("create(...)")

    /** A list row: a section header ("0" in use, "1" unused) or a coupon. */
    class Record : SectionEntity<BenefitsCard> {
        constructor(isHeader: Boolean, header: String) : super(isHeader, header)
        constructor(card: BenefitsCard) : super(card)
    }

    fun loadCoupons() {
        // listType 1 asks for valid coupons; every other value asks for expired ones from offset
        // 0.
        if (listType == 1) {
            requestList { benefitsRepository.getValidCoupons() }
        } else {
            requestList { benefitsRepository.getExpiredCoupons(0) }
        }
    }

    fun requestLoseList(offset: Int) {
        requestList { benefitsRepository.getExpiredCoupons(offset) }
    }

    /** The coupons of the last list, which the pop-up after a use tells of. */
    private var cards: List<BenefitsCard> = emptyList()

    fun useCoupon(id: Int) {
        // Failures are mapped by ErrorMapper and sent to validSubject, not loseSubject, so list
        // observers receive them.
        addDisposable(
            benefitsRepository.useCoupon(id)
                .map {
                    // An id missing from the last loaded list yields an empty CouponPopupInfo.
                    cards.firstOrNull { card -> card.id == id }?.let { card ->
                        CouponPopupInfo(card.link, card.usingText, card.shortDesc, card.endTime, card.name, card.link)
                    } ?: CouponPopupInfo()
                }
                .subscribe({ loseSubject.onNext(it) }, { validSubject.onNext(ErrorMapper(23).apply(it) as Resource<List<Record>>) })
        )
    }

    private fun toRecords(cards: List<BenefitsCard>): List<Record> {
        this.cards = cards
        // Lists other than type 1 stay flat. Valid lists put status 2 cards under header "0", then
        // the rest under "1", each header added only if its group is non-empty. For example,
        // statuses [1,2,2] give header 0, two cards, header 1, one card.
        if (listType != 1) return cards.map { Record(it) }
        val records = ArrayList<Record>()
        val using = cards.filter { it.status == 2 }
        val unused = cards.filter { it.status != 2 }
        if (using.isNotEmpty()) {
            records.add(Record(true, "0"))
            using.mapTo(records) { Record(it) }
        }
        if (unused.isNotEmpty()) {
            records.add(Record(true, "1"))
            unused.mapTo(records) { Record(it) }
        }
        return records
    }

    fun requestList(single: () -> SingleSource<*>) {
        // single is invoked at once, so the repository call is made each time requestList runs.
        val source = single.invoke()
        // Wrap the result in a resource, fall back to an error value, then publish it.
        val mapper = FunctionAdapter(4) { Resource.Success(toRecords(it as List<BenefitsCard>)) }
        val mapped = io.reactivex.internal.operators.single.e_2(source, mapper, 2)
        val errorMapper = ErrorMapper(23)
        val fallback = io.reactivex.internal.operators.single.h(mapped, errorMapper, null)
        val consumer = FunctionAdapter(5) { validSubject.onNext(it as Resource<List<Record>>) }
        addDisposable(io.reactivex.internal.operators.single.d_2(fallback, consumer, 1).f())
    }
}
