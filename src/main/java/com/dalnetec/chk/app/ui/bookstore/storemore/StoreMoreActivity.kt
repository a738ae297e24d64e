/*
 * Reads the deep-link URI that launched the activity to choose which list to host as the whole
 * content view. A /tagbooks path opens TagsFragment with a keyword and a section. Any other path
 * opens StoreMoreFragment with a numeric id passed as TJ_ID. The fields are only meaningful once
 * onCreate has parsed the URI, just before the fragment transaction.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dalnetec.chk.app.BaseActivity
import java.util.regex.Pattern

class StoreMoreActivity : BaseActivity() {
    private var keyword: String = ""
    private var section: String = ""
    private var isMoreMode: Boolean

    /**
     * isMoreMode has no initializer, so this block must assign it; if there is no URI, the
     * activity stays in more mode with an empty keyword.
     */
    init {
        keyword = ""
        isMoreMode = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data
        if (uri != null) {
            val path = uri.path ?: ""

            if (path.startsWith("/tagbooks")) {
                // A missing keyword parameter falls back to an empty string.
                keyword = uri.getQueryParameter("keyword") ?: ""
                // When the section parameter is absent, the section defaults to "1".
                section = uri.getQueryParameter("section") ?: "1"
                isMoreMode = false

            } else {
                // find() matches anywhere in the path, so both /more/42 and /x/more/42/y give
                // keyword 42; a path with no /more/ followed by digits leaves the keyword empty.
                val pattern = Pattern.compile("/more/(\\d+)")
                val match = pattern.matcher(path)
                if (match.find()) {
                    keyword = match.group(1) ?: ""
                }
                isMoreMode = true
            }
        }

        if (isMoreMode) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = StoreMoreFragment().apply {
                arguments = Bundle().apply { putString("TJ_ID", keyword) }
            }
            transaction.replace(android.R.id.content, fragment)
            transaction.commit()
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = TagsFragment().apply {
                arguments = bundleOf("keyword" to keyword, "section" to section)
            }
            transaction.replace(android.R.id.content, fragment)
            transaction.commit()
        }
    }
}
