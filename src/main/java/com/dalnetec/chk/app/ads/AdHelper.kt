package com.dalnetec.chk.app.ads

/**
 * Carries a dialog's owner screen and the value its actions work on; kind tells the use (6: the
 * reader's jump-to-last-read prompt, with the read log as payload).
 */
class AdHelper(val owner: Any, val kind: Int, val payload: Any)
