/*
 * Wraps a one-argument function so reactive operators can use it either as a consumer or as a
 * mapper. `accept` runs the function and drops its result; every `variant` branch there does the
 * same call. `apply` runs the function and casts its result to the type picked by `variant`. A
 * non-null result of another type throws ClassCastException there, and null passes through because
 * every target type is nullable.
 */
package com.elritix.data

import com.elritix.data.network.model.CloudBookDataModel
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.Book
import model.BookItem
import pe.DomainChapter
import domain.DomainDetail
import domain.DomainRecord
import domain.DomainSummary
import domain.SubscribedChapters
import vd.BookEntity
import functions.ValueConsumer
import functions.ValueMapper
import reactive.RefreshCallback
import reactive.SingleProvider

class FunctionAdapter(val variant: Int, val function: Function1<*, *>) : ValueConsumer, ValueMapper {

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        // The cast only satisfies the compiler, so a wrapped function still receives whatever
        // object the stream delivers.
        val function = function as (Any?) -> Any?
        when (variant) {
            19, 11, 7, 21 -> function(o)
            else -> function(o)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any? {
        val function = function as (Any?) -> Any?
        return when (variant) {
            // For example, with variant 14 a returned Book is passed on, while a returned List
            // throws. Any variant not listed, such as 7, falls to the List cast in the else
            // branch.
            18 -> function(o) as List<*>?
            23, 22, 20 -> function(o) as ChapterDetail?
            16 -> function(o) as SubscribedChapters?
            17 -> function(o) as List<*>?
            15 -> function(o) as SubscribedChapters?
            26 -> function(o) as Set<*>?
            27 -> function(o) as CloudBookDataModel?
            14 -> function(o) as Book?
            13 -> function(o) as SingleProvider<*>?
            12 -> function(o) as List<*>?
            25 -> function(o) as DomainDetail?
            10, 9 -> function(o) as BookItem?
            8 -> function(o) as SingleProvider<*>?
            6 -> function(o) as BookEntity?
            5 -> function(o) as List<*>?
            4 -> function(o) as DomainSummary?
            3 -> function(o) as DomainRecord?
            1 -> function(o) as DomainChapter?
            2 -> function(o) as List<*>?
            28 -> function(o) as RefreshCallback?
            0 -> function(o) as Set<*>?
            else -> function(o) as List<*>?
        }
    }
}
