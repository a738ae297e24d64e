/*
 * Handles a failed add-to-library call by only printing its stack trace.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

internal class AddToLibraryOnError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }

}
