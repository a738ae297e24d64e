/*
 * Two stateless shared instances, FIRST and SECOND, told apart only by reference identity.
 */
package com.dalnetec.chk.app.ui.booktopic;

public final class BookTopicListItem extends BookTopicItemBase {

    public static final BookTopicListItem FIRST = new BookTopicListItem();

    public static final BookTopicListItem SECOND = new BookTopicListItem();
}
