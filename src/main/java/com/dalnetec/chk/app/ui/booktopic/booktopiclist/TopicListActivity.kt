/*
 * Hosts a TopicFragment for one topic id, taken from a deep-link URI path when present and
 * otherwise from the "ID" extra.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import android.os.Bundle
import androidx.credentials.v_2
import com.dalnetec.chk.app.BaseActivity
import java.util.regex.Pattern

class TopicListActivity : BaseActivity() {

    var topicId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v_2.i(window, true)
        // 如果是 Topic URL 需要从 uri 中获取参数
        intent.data?.let { uri ->
            val path = uri.path ?: ""
            // find() searches anywhere in the path, so "/a/topic/42/b" yields 42; a run of digits
            // beyond the Int range makes toInt throw.
            val matcher = Pattern.compile("/topic/(\\d+)").matcher(path)
            if (matcher.find()) {
                topicId = matcher.group(1)?.toInt()
            }
        }

        // An id from the URI wins; otherwise the "ID" extra is used, defaulting to DEFAULT_ID,
        // which is 0.
        val id = topicId ?: intent.getIntExtra("ID", DEFAULT_ID)
        // On recreation the fragment manager restores the existing fragment, and adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            android.R.id.content,
            TopicFragment().apply {
                arguments = Bundle().apply { putInt("id", id) }
            }
        )
        transaction.commit()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
