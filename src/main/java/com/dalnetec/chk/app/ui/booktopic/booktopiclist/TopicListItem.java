/*
 * Two stateless shared instances, FIRST and SECOND, told apart only by reference identity.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist;

public final class TopicListItem extends TopicListItemBase {

    public static final TopicListItem FIRST = new TopicListItem();

    public static final TopicListItem SECOND = new TopicListItem();
}
