/*
 * Empty abstract base type that BookTopicListItem extends.
 */
package com.dalnetec.chk.app.ui.booktopic;

public abstract class BookTopicItemBase {
}
