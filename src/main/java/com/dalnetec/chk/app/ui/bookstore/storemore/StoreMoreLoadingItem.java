/*
 * Two shared marker instances, LOADING and ERROR, with no state; they are told apart only by
 * identity.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore;

public final class StoreMoreLoadingItem extends StoreMoreItem {

    public static final StoreMoreLoadingItem LOADING = new StoreMoreLoadingItem();

    public static final StoreMoreLoadingItem ERROR = new StoreMoreLoadingItem();
}
