package com.evbetor.app.view

import android.app.Dialog
import android.content.Context

/** A recommendation pop-up: its lists and buttons read the dialog's context and dismiss it. */
open class ExternalWebFragmentAction(context: Context) : Dialog(context)
