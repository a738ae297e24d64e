/*
 * Reads the genre type from the last path segment of the launching URI and the section from its
 * section query parameter, then shows a GenreSearchListFragment that carries both as arguments.
 */
package com.dalnetec.chk.app.ui.genre.list.search

import android.os.Bundle

import androidx.privacysandbox.ads.adservices.java.internal.a_2

import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R

class GenreSearchListActivity : BaseActivity() {

    private var section: String? = null
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.genre_list_act)
        // Without a URI, type stays empty and section null, and the fragment receives them that
        // way.
        intent.data?.let { uri ->
            type = uri.lastPathSegment ?: ""
            section = uri.getQueryParameter("section")
        }
        val transaction = a_2.d(supportFragmentManager, supportFragmentManager)
        val fragment = GenreSearchListFragment().apply {
            val args = Bundle()
            args.putString("type", type)
            args.putString("section", section)
            arguments = args
        }
        transaction.e(fragment, null, android.R.id.content)
        transaction.h()
    }
}
