/*
 * List entry wrapping one successfully loaded topic item.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import entity.TopicItem

data class TopicSuccessResult(val item: TopicItem) : TopicListItemBase() {
    override fun toString(): String = "Success(item=$item)"
}
