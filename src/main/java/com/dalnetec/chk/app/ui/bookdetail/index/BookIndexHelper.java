/*
 * Holds the BookIndexActivity given at construction and has no other state or behaviour.
 */
package com.dalnetec.chk.app.ui.bookdetail.index;

public final class BookIndexHelper {
    public final BookIndexActivity activity;

    public BookIndexHelper(BookIndexActivity bookIndexActivity) {
        this.activity = bookIndexActivity;
    }
}
