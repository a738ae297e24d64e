/*
 * Finishes `UserInfoFragment`'s upload flow. Type 0 only dismisses the progress dialog. Any other
 * type shows a completion toast and loads the file from `avatarFileSubject` into the avatar view
 * through `b_2`. It then dismisses the dialog.
 */
package com.dalnetec.chk.app.ui.accountcenter.userinfo

import com.bumptech.glide.b_2
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import app.binding.UserInfoBinding
import io.reactivex.functions.Consumer
import java.io.File

class UserInfoDialogConsumer(private val fragment: UserInfoFragment, private val type: Int) : Consumer<Any?> {

	override fun accept(t: Any?) {
		when (type) {
			0 -> {
				fragment.apply {
					progressDialog.dismiss()
				}
			}
			else -> {
				fragment.apply {
					ToastUtil.show(context, getString(R.string.user_info_page_upload_complete))
					val glideBm = b_2.b(context)
						.get(fragment)
						.asBitmap()
						.load(viewModel.avatarFileSubject.l() as File?)
					glideBm.into((binding as UserInfoBinding).userInfoAvatar)
					progressDialog.dismiss()
				}
			}
		}
	}
}
