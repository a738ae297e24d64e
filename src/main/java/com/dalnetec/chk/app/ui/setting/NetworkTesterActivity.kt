/*
 * Sets up the log screen and gives the start, copy and back controls each a
 * NetworkTesterClickListener of its own kind, all sharing this activity. The check's lines arrive
 * through appendLog. reportButton and progressBar stay public so the finish action can restore
 * them.
 */
package com.dalnetec.chk.app.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import io.reactivex.disposables.Disposable

/** The hidden network check: looks up and calls the app's server and shows each step's result. */
class NetworkTesterActivity : BaseActivity() {

    /**
     * Keeps every line since the screen opened, and each append shows the whole text again.
     */
    val logBuilder = StringBuilder()

    lateinit var reportButton: View
    lateinit var progressBar: View
    private lateinit var logView: TextView

    /** The running check, if any. */
    var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.network_tester_act)
        reportButton = findViewById(R.id.network_tester_report)
        progressBar = findViewById(R.id.network_tester_progress)
        logView = findViewById(R.id.network_tester_log)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            setNavigationOnClickListener(NetworkTesterClickListener(this@NetworkTesterActivity, 2))
        }
        findViewById<View>(R.id.network_tester_start).setOnClickListener(NetworkTesterClickListener(this, 0))
        reportButton.setOnClickListener(NetworkTesterClickListener(this, 1))
    }

    /** Adds one line to the log shown. */
    fun appendLog(line: String) {
        logBuilder.append(line).append('\n')
        logView.text = logBuilder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends a check that is still running when the screen closes, so its later lines stop at
        // the subscription.
        disposable?.dispose()
    }
}
