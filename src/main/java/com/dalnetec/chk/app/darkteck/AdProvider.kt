/*
 * Provides the same startup hook under a second package. Once declared in the manifest, this
 * provider's onCreate runs as the process starts and hands the application context to
 * AdInitializer. The CRUD and type methods accept any URI and always return null or 0.
 */
package com.dalnetec.chk.app.darkteck

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import ads.AdInitializer

class AdProvider : ContentProvider() {
  override fun onCreate(): Boolean {
    // The context comes from the provider itself, so ad setup runs without any activity or
    // application callback.
    AdInitializer.initialize(context)
    return true
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    return null
  }

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?
  ): Cursor? {
    return null
  }

  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String>?
  ): Int {
    return 0
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
    return 0
  }

  override fun getType(uri: Uri): String? {
    return null
  }
}
