package com.evbetor.app.service

import android.os.Binder

/** Hands the bound BookDownloadService to the screen. */
class BookDownloadBinder(@JvmField val service: BookDownloadService) : Binder()
