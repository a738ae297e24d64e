/*
 * Runs the clear that kind selects on an io thread and reports back on the main thread. The
 * subscription is handed to the activity's view model, so its lifetime follows that model, and a
 * failure in either branch only prints its stack trace.
 */
package com.dalnetec.chk.app.ui.setting

import android.content.DialogInterface
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Confirm of the settings' clear dialogs: kind 0 clears the image caches, any other kind the downloaded chapters. */
class DialogConfirmListener(private val activity: SettingActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val disposable = when (kind) {
            // After the image clear, a formatted zero goes to action 4, the same action
            // SettingActivity uses to show the measured image cache size.
            0 -> Single.fromCallable(CacheCleaner(activity, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ SettingActionConsumer(activity, 4).accept(ToastUtil.formatSize(0)) }, { it.printStackTrace() })
            else -> Single.fromCallable { StoreProvider.coreStore.database.clearDownloads() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ SettingActionConsumer(activity, 3).accept(Unit) }, { it.printStackTrace() })
        }
        activity.viewModel.addDisposable(disposable)
    }
}
