/*
 * Carries an error code and message as a boutique item state.
 */
package com.dalnetec.chk.app.ui.boutique

class ErrorState(val code: Int, val message: String) : BoutiqueItemBase()
