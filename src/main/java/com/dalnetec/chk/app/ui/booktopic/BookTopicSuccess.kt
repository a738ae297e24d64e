package com.dalnetec.chk.app.ui.booktopic

import model.BookTopic

/** A loaded page of book lists. */
class BookTopicSuccess(val topics: List<BookTopic>) : BookTopicItemBase()

/** A failed page load with the resolved code and description. */
class BookTopicError(val code: Int, val desc: String) : BookTopicItemBase()
