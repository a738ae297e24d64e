/*
 * Builds the settings screen, fills the page-turn and ad rows from stored values, and routes each
 * row's tap to a numbered SettingActionConsumer or a listener class. Background work, meaning the
 * image cache measurement and the update-check results, runs through RxJava and is registered with
 * viewModel, which is cleared in onDestroy. The views come from SettingActivity_ViewBinding, so
 * every later line that touches them depends on that call.
 */
package com.dalnetec.chk.app.ui.setting

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import preferences.AppPreferences
import java.io.File

/**
 * The settings screen: auto-unlock, page turning, cache sizes and clearing, update check, ads and
 * the about page. Each row hands its click to a [SettingActionConsumer] action.
 */
class SettingActivity : BaseActivity() {

    @JvmField val viewModel = SettingViewModel(StoreProvider.createBookRepository())

    lateinit var mToolbar: Toolbar
    lateinit var mAbout: View
    lateinit var mAutoSubscribe: View
    lateinit var mFlipAnimation: View
    lateinit var mFlipValue: TextView
    lateinit var mClearImageCache: View
    lateinit var mClearBookCahce: View
    lateinit var mUpdate: View
    lateinit var mReceivePush: SwitchCompat
    lateinit var mCheckUpdateProgress: ProgressBar
    lateinit var mImageCacheSize: TextView
    lateinit var mBookCacheSize: TextView
    lateinit var mAdSwitch: Switch
    lateinit var mAdClose: View

    /**
     * A second set of names for some of the bound views. onCreate copies them over right after
     * binding, so both names refer to the same view objects.
     */
    lateinit var adSwitch: Switch
    lateinit var checkUpdateProgress: View
    lateinit var imageCacheSizeView: TextView
    lateinit var bookCacheSizeView: TextView
    lateinit var flipValueView: TextView
    lateinit var flipDialog: SettingDialog
    lateinit var adCloseDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_act)
        // Fills the m-prefixed fields that the rest of onCreate uses.
        SettingActivity_ViewBinding(this)
        adSwitch = mAdSwitch
        checkUpdateProgress = mCheckUpdateProgress
        imageCacheSizeView = mImageCacheSize
        bookCacheSizeView = mBookCacheSize
        flipValueView = mFlipValue

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        mToolbar.setNavigationOnClickListener { finish() }

        // A null preferences object, a missing key or a stored name that matches no FlipAnimation
        // all fall back to OVERLAY.
        val flip = AppPreferences.preferences?.getString("settings_flip_animation", null)
            ?.let { name -> FlipAnimation.values().firstOrNull { it.name == name } } ?: FlipAnimation.OVERLAY
        mFlipValue.text = flip.getDesc()
        flipDialog = SettingDialog(this, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen, 1).apply {
            value = flip
            // The picker reports the chosen animation through this listener, then closes.
            adEnabled = SettingDialogClickListener(this@SettingActivity, 0)
        }

        // Confirm and cancel get the same listener kind, and dismissing the dialog by cancelling
        // goes to SettingCancelListener.
        adCloseDialog = AdCloseDialog(this).apply {
            mViewConfirm.setOnClickListener(ViewClickListener(this@SettingActivity, 2))
            mViewCancel.setOnClickListener(ViewClickListener(this@SettingActivity, 2))
            setOnCancelListener(SettingCancelListener(this@SettingActivity))
        }
        // The switch shows as on when the stored ad setting is not hidden.
        mAdSwitch.isChecked = !viewModel.repository.getAdSwitch().isHide
        mAdSwitch.setOnClickListener { adCloseDialog.show() }
        mAdClose.setOnClickListener { adCloseDialog.show() }
        mReceivePush.setOnCheckedChangeListener(SettingSwitchListener())

        // An update tap runs action 1 and then action 0, in that order.
        mUpdate.setOnClickListener {
            SettingActionConsumer(this, 1).accept(Unit)
            SettingActionConsumer(this, 0).accept(Unit)
        }
        mAutoSubscribe.setOnClickListener { SettingActionConsumer(this, 5).accept(Unit) }
        mFlipAnimation.setOnClickListener { SettingActionConsumer(this, 6).accept(Unit) }
        mAbout.setOnClickListener { SettingActionConsumer(this, 7).accept(Unit) }
        mClearImageCache.setOnClickListener { SettingActionConsumer(this, 8).accept(Unit) }
        mClearBookCahce.setOnClickListener { SettingActionConsumer(this, 9).accept(Unit) }

        // The update check's result: the progress goes, then the new version or "latest" shows.
        viewModel.addDisposable(
            viewModel.pendingSubscriptions.observeOn(AndroidSchedulers.mainThread()).subscribe {
                SettingActionConsumer(this, 10).accept(it)
                SettingActionConsumer(this, 11).accept(it)
            }
        )
        // Measures Glide's default disk cache folder off the main thread. The result is cast to
        // Long, formatted, and shown through action 4. A failure only prints its trace and leaves
        // the label as it was.
        viewModel.addDisposable(
            Single.fromCallable(CacheCleaner(File(cacheDir, "image_manager_disk_cache"), 0))
                .map { ToastUtil.formatSize(it as Long) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ SettingActionConsumer(this, 4).accept(it) }, { it.printStackTrace() })
        )
        // The book cache label starts at a formatted zero and is not measured here.
        mBookCacheSize.text = ToastUtil.formatSize(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model that holds the subscriptions added above.
        viewModel.clear()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
