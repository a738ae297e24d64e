package listener

import com.evbetor.app.widget.CountDownChronometer

/**
 * Count-down of the "get code" button of a phone screen ([owner], [kind] tell the screens apart):
 * when the time is up the button stops, shows its label again and can be tapped.
 */
class TickListener(private val owner: Any, private val kind: Int) : CountDownChronometer.OnCountDownListener {
    override fun onTick(chronometer: CountDownChronometer) {
    }

    override fun onFinish(chronometer: CountDownChronometer) {
        chronometer.stop()
        chronometer.text = chronometer.context.getString(com.dalnetec.chk.app.R.string.bind_get_code)
        chronometer.isEnabled = true
    }
}
