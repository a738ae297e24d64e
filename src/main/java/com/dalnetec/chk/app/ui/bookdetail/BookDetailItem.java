/*
 * List row for a multi-type adapter holding a book; getItemType always returns 5, whatever the
 * type field holds.
 */
package com.dalnetec.chk.app.ui.bookdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import model.BookItem;

public final class BookDetailItem implements MultiItemEntity {
    public BookItem book;
    public int type;

    @Override
    public final int getItemType() {
        return 5;
    }
}
