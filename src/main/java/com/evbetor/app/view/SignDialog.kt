package com.evbetor.app.view

import android.app.Dialog
import android.content.Context

/** The check-in dialog; its banner click opens the banner's link and closes it. */
class SignDialog(context: Context) : Dialog(context)
