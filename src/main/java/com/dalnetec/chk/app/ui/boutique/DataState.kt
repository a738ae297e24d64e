/*
 * Carries a list of loaded items as one boutique item state.
 */
package com.dalnetec.chk.app.ui.boutique

class DataState(val data: List<Any>) : BoutiqueItemBase()
