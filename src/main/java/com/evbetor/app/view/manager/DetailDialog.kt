package com.evbetor.app.view.manager

import android.app.Dialog
import android.content.Context

/** The chapter-detail dialog; ClickHandler's kind 1 closes it once the chapter can be unlocked. */
open class DetailDialog(context: Context) : Dialog(context)
