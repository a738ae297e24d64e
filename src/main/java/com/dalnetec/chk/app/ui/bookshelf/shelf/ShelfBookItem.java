/*
 * Immutable bundle tying a Book to its ShelfFragment, its list position and the ShelfBookDialog
 * that shows it.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf;

import model.Book;

public final class ShelfBookItem {
    public final Book book;
    public final ShelfFragment presenter;
    /**
     * Captured when the item is built, so it does not follow later moves in the list.
     */
    public final int position;
    public final ShelfBookDialog dialog;

    public ShelfBookItem(Book book, ShelfFragment shelfFragment, int position, ShelfBookDialog shelfBookDialog) {
        this.book = book;
        this.presenter = shelfFragment;
        this.position = position;
        this.dialog = shelfBookDialog;
    }
}
