/*
 * Mutable wrapper around one StoreData; the empty constructor leaves it null.
 */
package com.dalnetec.chk.app.ui.bookstore;

import model.StoreData;

public final class BookStoreHolder {
    public StoreData data;

    public BookStoreHolder() {
    }

    public BookStoreHolder(StoreData data) {
        this.data = data;
    }
}
