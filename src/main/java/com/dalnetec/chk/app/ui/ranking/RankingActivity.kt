/*
 * Opens the ranking screen from a deep link: it reads the section query parameter and the first
 * path segment after /ranking/, then hands both to one RankingFragment as string arguments.
 */
package com.dalnetec.chk.app.ui.ranking

import android.os.Bundle
import androidx.fragment.app.commit
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R

class RankingActivity : BaseActivity() {

    private var section: String? = null
    private var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ranking_act)
        section = intent.data?.getQueryParameter("section")
        intent.data?.apply {
            path?.run {
                // The group stops at the next slash, so a path /ranking/abc/def gives type abc;
                // with no match type stays empty.
                val pattern = "/ranking/([^/]+)".toPattern()
                pattern.matcher(this).run {
                    if (find()) {
                        type = group(1) ?: ""
                    }
                }
            }
        }
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids stacking a duplicate.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                android.R.id.content,
                RankingFragment().apply {
                    arguments = Bundle().apply {
                        putString(RankingFragment.SECTION, section)
                        putString(RankingFragment.TYPE, type)
                    }
                }
            )
        }
    }
}
