/*
 * Hosts a single GenreFragment as the whole content view and passes it the optional section query
 * parameter from the launching intent's data URI.
 */
package com.dalnetec.chk.app.ui.genre

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.dalnetec.chk.app.BaseActivity

class GenreActivity : BaseActivity() {

    private var section: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a data URI, section stays null and the fragment receives a null section
        // argument.
        intent.data?.let {
            val uri = it
            section = uri.getQueryParameter("section")
        }
        supportFragmentManager.commit {
            val fragment = GenreFragment()
            fragment.arguments = bundleOf(
                "section" to section
            )
            replace(android.R.id.content, fragment)
        }
    }
}
