/*
 * Shows a url in an ExternalWebFragment placed directly in the window's content view. The url and
 * "source" come from the data uri's query parameters, or from extras when there is no data uri. A
 * "titlebar=hide" parameter in the page url turns off the fragment's title bar. Activity results
 * are passed on to that fragment.
 */
package com.dalnetec.chk.app.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.shared.AppHelper
import com.dalnetec.chk.app.BaseActivity

class ExternalWebActivity : BaseActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("ExternalWebFragment")
        if (fragment is ExternalWebFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A data uri takes precedence even without a "url" parameter. In that case url is "", and
        // the extra is never read.
        var url: String? = intent.data?.run {
            getQueryParameter("url").orEmpty()
        } ?: intent.getStringExtra("url").orEmpty()

        // orEmpty means url is never null, so this only checks for first creation. An empty url
        // still adds the fragment.
        url?.takeIf { savedInstanceState == null }?.also {
            // "titlebar=hide" in the page url hides the title bar
            val hideToolbar = Uri.parse(it).getQueryParameter("titlebar") == "hide"
            val fm = supportFragmentManager
            val source = intent.data?.run {
                getQueryParameter("source").orEmpty()
            } ?: intent.getStringExtra("source").orEmpty()
            fm.beginTransaction()
                .add(

                    android.R.id.content,
                    AppHelper.newExternalWebFragment(4, it, !hideToolbar, source),
                    "ExternalWebFragment"
                )
                .commit()
        }
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
