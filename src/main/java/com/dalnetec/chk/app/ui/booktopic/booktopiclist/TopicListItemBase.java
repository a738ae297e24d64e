/*
 * Empty abstract base type that TopicListItem extends.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist;

public abstract class TopicListItemBase {
}
