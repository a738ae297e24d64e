/*
 * Hosts the genre list screen. onCreate reads the class type, name and id from intent extras, and
 * query parameters of a deep-link URI on the intent override them. The three strings go to a
 * GenreListFragment as arguments, under the same keys the fragment reads back in onAttach.
 */
package com.dalnetec.chk.app.ui.genre.list

import android.os.Bundle
import androidx.fragment.app.commitNow
import com.dalnetec.chk.app.BaseActivity
import java.util.regex.Pattern

class GenreListActivity : BaseActivity() {
    /**
     * 三级页面分类
     */
    var classType: String = ""

    /**
     * 三级页面名称
     */
    var className: String = ""

    /**
     * 三级页面 id
     */
    var classId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.apply {
            // Missing extras fall back to empty strings, so the fragment never receives null for
            // these keys.
            classType = getStringExtra(EXTRA_CLASS_TYPE) ?: ""
            className = getStringExtra(EXTRA_CLASS_NAME) ?: ""
            classId = getStringExtra(EXTRA_CLASS_ID) ?: ""
            getStringExtra(EXTRA_SECTION)
        }

        intent.data?.also {
            val matcher = Pattern.compile("/genre/detail/(\\d+)").matcher(it.path ?: "")
            val section = it.getQueryParameter(EXTRA_SECTION)
            // A query parameter replaces the extra with the same key; if the URI lacks it, the
            // earlier value stays.
            it.getQueryParameter(EXTRA_CLASS_ID)?.also { v ->
                classId = v
            }
            it.getQueryParameter(EXTRA_CLASS_TYPE)?.also { v ->
                classType = v
            }

            it.getQueryParameter(EXTRA_CLASS_NAME)?.also { v ->
                className = v
            }
        }

        // commitNow attaches the fragment before onCreate returns. The fragment is added only when
        // savedInstanceState is null, because after recreation the restored fragment is already
        // present and a second one would stack on it.
        if (savedInstanceState == null) supportFragmentManager.commitNow {
            GenreListFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putString(EXTRA_CLASS_TYPE, classType)
                    putString(EXTRA_CLASS_NAME, className)
                    putString(EXTRA_CLASS_ID, classId)
                }
            }.also { fragment ->
                add(android.R.id.content, fragment, null)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        const val EXTRA_CLASS_ID = "class_id"

        const val EXTRA_CLASS_NAME = "class_name"

        const val EXTRA_CLASS_TYPE = "class_type"

        private const val EXTRA_SECTION = "section"
    }
}
