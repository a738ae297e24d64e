// Stand-in for emoji2's EmojiInputConnection (batch edits hand on to the wrapped connection), under the obfuscated name the code calls it by.
package c1

import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

open class b_2(target: InputConnection?) : InputConnectionWrapper(target, true)
