/*
 * Empty abstract base type that StoreMoreLoadingItem extends.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore;

public abstract class StoreMoreItem {
}
