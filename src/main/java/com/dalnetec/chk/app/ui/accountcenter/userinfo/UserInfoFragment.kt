/*
 * Shows the signed-in user's profile and lets them change their avatar, nickname and account
 * bindings, change or bind their email, or switch account. The lifecycle hooks drive the view
 * model: onAttach requests user info and starts avatar binding, onDetach detaches it, and
 * onViewCreated puts every click and subject subscription into viewDisposables, which
 * onDestroyView clears. Changing the avatar is a chain of activity results: the picker returns
 * with request code 1, startCrop opens the crop screen with request code 2, and the cropped file
 * goes to avatarFileSubject while a progress dialog waits for successSubject. Each userInfoSubject
 * emission is stored in user and repaints the profile views.
 */
package com.dalnetec.chk.app.ui.accountcenter.userinfo

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.bind.BindActivity
import com.dalnetec.chk.app.ui.account.email.bindemail.BindOrLoginEmailActivity
import com.dalnetec.chk.app.ui.account.email.changeemail.ChangeEmailActivity
import com.dalnetec.chk.app.ui.accountcenter.nickname.NickNameActivity
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.yalantis.ucrop.UCrop
import app.binding.UserInfoBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import model.UserInfo

class UserInfoFragment : BindingPageFragment<UserInfoBinding>() {

    override fun getPageName() = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UserInfoBinding.bind(inflater.inflate(R.layout.user_info_frag, container, false))

    /**
     * Indexed directly by UserInfo.loginType when the profile is painted, so each icon's array
     * position is its login-type value; position 0 is a transparent placeholder.
     */
    private val contactIcons = arrayOf(
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_chk_me_twitter,
        R.drawable.ic_chk_me_line,
        R.drawable.ic_chk_me_google,
        R.drawable.ic_chk_me_facebook,
        R.drawable.ic_chk_me_weixin,
        R.drawable.ic_email
    )

    /**
     * The first access happens in onAttach, so one view model serves every view this fragment
     * instance creates, until onDetach detaches it.
     */
    internal val viewModel by lazy { UserInfoViewModel(StoreProvider.createRankingRepository()) }
    /**
     * Assigned only when a cropped avatar comes back; the success subscriber checks isInitialized,
     * so a success emission with no dialog shown does not throw.
     */
    internal lateinit var progressDialog: ProgressDialog
    /**
     * Set from each userInfoSubject emission; the email row checks isInitialized and sends the
     * user to login until the first emission arrives.
     */
    private lateinit var user: UserInfo
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is recreated.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Ensures a cropCache folder exists under the app cache dir and launches the crop screen with
     * request code 2 so onActivityResult can read its output. If there is no cache dir or creating
     * the folder throws, a storage error toast is shown and nothing is launched.
     */
    private fun startCrop(uri: Uri) {
        val cacheDir = requireContext().applicationContext.cacheDir
        val filePath = if (cacheDir != null) {
            val cachePath = cacheDir.absolutePath + "/cropCache"
            try {
                // Create the crop cache directory when it does not exist yet
                if (!TextUtils.isEmpty(cachePath)) {
                    val dir = File(cachePath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                }
                cachePath
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (filePath.isNullOrEmpty()) {
            ToastUtil.show(
                context,
                getString(R.string.error_reading_storage_device)
            )
            return
        }

        // Naming the output by the current time in milliseconds gives successive crops distinct
        // files.
        val destinationUri = Uri.Builder().scheme("file")
                .appendPath(filePath)
                .appendPath(
                    String.format(
                        "%s.jpg", System.currentTimeMillis()
                    )
                )
                .build()
        // Fixed 1:1 aspect with free-style cropping off, JPEG at quality 100, and a result no
        // larger than 200x200 pixels.
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setFreeStyleCropEnabled(false)
        options.withAspectRatio(1f, 1f)
        options.withMaxResultSize(200, 200)
        options.setToolbarTitle(getString(R.string.crop_avatar_page_title))
        options.setHideBottomControls(true)

        // UCrop packs the source, destination and options into the intent; setClass then sends
        // that intent to ImageUCopActivity instead of the library's own crop screen.
        val intent = UCrop.of(uri, destinationUri)
                .withOptions(options)
                .getIntent(requireContext())
                .setClass(requireContext(), ImageUCopActivity::class.java)

        startActivityForResult(intent, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than RESULT_OK and UCrop.RESULT_ERROR, such as a cancelled picker,
        // fall through and are ignored.
        when {
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    // Image picked from the gallery
                    1 -> {
                        try {
                            // Null data or a Uri without a path is dropped silently; an exception
                            // while starting the crop shows the avatar error toast.
                            data?.data?.takeIf { it.path != null }
                                ?.let { startCrop(it) }
                        } catch (e: Exception) {
                            ToastUtil.show(getContext(), getString(R.string.user_info_page_text_avatar_error))
                        }
                    }
                    // Cropped avatar ready for upload
                    2 -> {
                        data?.let {
                            // The path of the crop output Uri becomes the File handed to the view
                            // model; the dialog shown next is dismissed by the successSubject
                            // subscriber, and it is cancelable so the user can close it if no
                            // success arrives.
                            viewModel.avatarFileSubject.onNext(
                                File(UCrop.getOutput(it)?.path.toString())
                            )
                            progressDialog = ProgressDialog.show(
                                context, getString(R.string.hint_text),
                                getString(
                                    R.string.user_info_page_uploading
                                )
                            )
                            progressDialog.setCancelable(true)
                        }
                    }
                }
            }
            resultCode == UCrop.RESULT_ERROR -> {
                ToastUtil.show(getContext(), getString(R.string.user_info_page_text_avatar_error))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs once per attach, before any view exists, rather than once for every view
        // recreation.
        viewModel.requestUserInfo()

        viewModel.bindAvatar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            this as UserInfoBinding

            // Goes straight to login when viewModel.userInfoSubject.l() gives null or when the
            // email is set and verified; otherwise EmailBindWarningDialog asks first, and its
            // callback opens email binding or continues to login.
            userInfoChangeUser.clicks().subscribe({
                val userInfo = viewModel.userInfoSubject.l()
                if (userInfo == null) {
                    LoginActivity.start(context)
                } else {
                    if (userInfo.email.isNotEmpty() && userInfo.emailVerify) {
                        LoginActivity.start(context)
                    } else {
                        EmailBindWarningDialog()
                            .apply {
                                callback = { canBind ->
                                    if (canBind) {
                                        val ctx = requireContext()
                                        val intent = Intent(ctx, BindOrLoginEmailActivity::class.java)
                                        // Uses the same "bind" extra that the email row sends for
                                        // an unbound email.
                                        intent.putExtra("type_key_code_type", "bind")
                                        ctx.startActivity(intent)
                                    } else {
                                        LoginActivity.start(context)
                                    }
                                }
                            }
                            .show(childFragmentManager, "EmailBindWarningDialog")
                    }
                }

            }).addTo(viewDisposables)

             userInfoAvatar.clicks().filter { true }
                .subscribe({
                    // Above S_V2 the system photo picker action is used, and older levels use
                    // ACTION_PICK; both ask for images from external media and return with request
                    // code 1.
                    startActivityForResult(
                        Intent(
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) MediaStore.ACTION_PICK_IMAGES else Intent.ACTION_PICK
                        ).apply {
                            setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*"
                            )
                        },
                        1
                    )
                }).addTo(viewDisposables)

             userInfoNickName.clicks().subscribe({
                // Editing the nickname and binding accounts both need loaded user info; otherwise
                // the user is sent to login.
                if (viewModel.userInfoLoaded) {
                    val ctx = requireContext()
                    ctx.startActivity(Intent(ctx, NickNameActivity::class.java))
                } else {
                    LoginActivity.start(context)
                }
            }).addTo(viewDisposables)

             userInfoBind.clicks().subscribe({
                 if (viewModel.userInfoLoaded) {
                     val ctx = requireContext()
                     ctx.startActivity(Intent(ctx, BindActivity::class.java))
                 } else {
                     LoginActivity.start(context)
                 }
             }).addTo(viewDisposables)

             userIdGroup.clicks().subscribe({
                // Copies the id text currently shown, which is whatever the last userInfoSubject
                // emission painted.
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("user-id", userInfoUserId.text.toString()))
                ToastUtil.show(requireContext(), getString(R.string.message_text_cliped))

            }).addTo(viewDisposables)

             userInfoEmailGroup.clicks().subscribe {
                // There are three cases: no user yet goes to login, a verified non-empty email
                // opens the change screen, and an empty or unverified email opens binding.
                if (!::user.isInitialized) {
                    LoginActivity.start(context)
                } else if (user.emailVerify && user.email.isNotEmpty()) {
                    val ctx = requireContext()
                    ctx.startActivity(Intent(ctx, ChangeEmailActivity::class.java))
                } else {
                    val ctx = requireContext()
                    val intent = Intent(ctx, BindOrLoginEmailActivity::class.java)
                    intent.putExtra("type_key_code_type", "bind")
                    ctx.startActivity(intent)
                }
            }.addTo(viewDisposables)

             // The dialog is dismissed before the completion toast, and only if a crop result
             // created it.
             viewModel.successSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (::progressDialog.isInitialized) {
                        progressDialog.dismiss()
                    }
                }
                .subscribe { ToastUtil.show(context, getString(R.string.user_info_page_upload_complete)) }
                .addTo(viewDisposables)

             viewModel.userInfoSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stored so the email row can decide between changing and binding without
                    // asking the view model.
                    user = it
                    binding.run {
                        this as UserInfoBinding
                        val itemBuilder = Glide.with(this@UserInfoFragment).load(it.avatar)
                            .apply(
                                RequestOptions().placeholder(R.drawable.img_user).error(
                                    R.drawable.img_user)
                                    .circleCrop()
                                    .dontAnimate()
                            )
                        itemBuilder.into(userInfoAvatar)
                        // An empty nickname falls back to a fixed default label.
                        userInfoNickName.text = if (it.nick.isEmpty()) "书友" else it.nick
                        userInfoUserId.text = it.id.toString()
                        // The login type picks its icon by position in contactIcons.
                        userInfoUserLoginLogo.setImageResource(contactIcons[it.loginType])
                        if (it.email.isNotEmpty() && it.emailVerify) {
                            userInfoEmailState.setTextColor(Color.parseColor("#FF4A90E2"))
                            // Mask the local part of the address before showing it
                            val index = it.email.indexOf("@")
                            val prefix = it.email.subSequence(0, index).toString()
                            val suffix = it.email.subSequence(index, it.email.length).toString()

                            userInfoEmailState.setText(
                                when (prefix.length) {
                                    1 -> prefix + "**" + suffix
                                    2 -> "" + prefix[0] + prefix[1] + "**" + suffix
                                    3 -> "" + prefix[0] + prefix[1] + "**" + prefix[2] + suffix
                                    4 -> "" + prefix[0] + prefix[1] + "**" + prefix[2] + prefix[3] + suffix
                                    else -> prefix.substring(0, 2) + "**" + prefix.substring(prefix.length - 2) + suffix
                                })
                        } else {
                            // An empty or unverified email shows the warning text in an amber
                            // colour instead of an address.
                            userInfoEmailState.setTextColor(Color.parseColor("#F5A623"))
                            userInfoEmailState.setText(R.string.user_info_email_warning)
                        }
                    }
                })
                .addTo(viewDisposables)

            // Each message string from the view model is shown as a toast on the main thread.
            viewModel.messageSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ToastUtil.show(
                    context,
                    it
                ) }).addTo(viewDisposables)
        }
    }

}
