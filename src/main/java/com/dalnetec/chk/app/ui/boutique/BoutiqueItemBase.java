/*
 * Empty abstract base type that BoutiqueItem extends.
 */
package com.dalnetec.chk.app.ui.boutique;

public abstract class BoutiqueItemBase {
}
