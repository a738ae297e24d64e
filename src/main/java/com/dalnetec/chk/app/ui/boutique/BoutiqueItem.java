/*
 * A single shared instance of a class that holds no data.
 */
package com.dalnetec.chk.app.ui.boutique;

public final class BoutiqueItem extends BoutiqueItemBase {

    public static final BoutiqueItem INSTANCE = new BoutiqueItem();
}
