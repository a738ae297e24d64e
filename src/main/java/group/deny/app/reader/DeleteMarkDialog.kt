/*
 * A dialog on the dialog_ios layout whose confirm button runs the caller's onPositive callback and
 * then closes the dialog.
 */
package group.deny.app.reader

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.dalnetec.chk.app.R
import q4.DialogIosBinding

class DeleteMarkDialog(context: Context) : Dialog(context) {
  companion object {
    const val ACTION_NONE = 0
  }

  /**
   * Inflated lazily without a parent, on first access, which happens in onCreate.
   */
  private val mBinding by lazy { DialogIosBinding.bind(layoutInflater.inflate(R.layout.dialog_ios, null, false)) }

  var onPositive: () -> Unit = {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(mBinding.root)
    mBinding.confirmButton.setOnClickListener {
      onPositive()
      dismiss()
    }
  }
}
