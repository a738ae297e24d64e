/*
 * Holds the user profile and avatar state in subjects that the fragment observes.
 * `requestUserInfo` fetches the profile into `userInfoSubject`. `bindAvatar` uploads each file
 * emitted on `avatarFileSubject` and signals `successSubject` or `messageSubject`. The handlers
 * are named function classes wrapped in `Function1Consumer` to fit RxJava. Each subscription goes
 * through `addDisposable`, and `detach` clears them all.
 */
package com.dalnetec.chk.app.ui.accountcenter.userinfo

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.UserDataRepository
import credentials.ErrorResolver
import io.reactivex.internal.operators.completable.d_2
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import java.io.File
import model.UserInfo
import io.reactivex.CompletableSource as RefreshCallback

class UserInfoViewModel(val repository: UserDataRepository) : BaseViewModel(0) {

    /**
     * Stays false until the first successful load.
     */
    var userInfoLoaded = false
    val userInfoSubject: c_2<UserInfo> = e_2.k("create(...)")
    val messageSubject: f_2<String> = e_2.l("create(...)")
    val successSubject: f_2<Any> = e_2.l("create(...)")
    val avatarFileSubject: c_2<File> = e_2.k("create(...)")

    /** Loads the profile from the server; a failure reaches messageSubject. */
    fun requestUserInfo() {
        addDisposable(
            repository.getUserInfo().subscribe(
                Function1Consumer(0, UserInfoLoadHandler(this)),
                Function1Consumer(0, AvatarUploadErrorHandler(this))
            )
        )
    }

    /** Uploads each file put on avatarFileSubject, one after another. */
    fun bindAvatar() {
        // `concatMapCompletable` starts the next upload only after the previous one finishes, so
        // two quick picks upload in order.
        addDisposable(avatarFileSubject.concatMapCompletable(Function1Consumer(0, AvatarUploadMapper(this))).subscribe())
    }

    /**
     * Clears every disposable collected by `addDisposable`, stopping both the profile request and
     * avatar uploads.
     */
    fun detach() = clear()

    class UserInfoLoadHandler(private val viewModel: UserInfoViewModel) : (UserInfo) -> Unit {
        override fun invoke(userInfo: UserInfo) {
            // Set before `onNext`, so subscribers reacting to the profile already see it as
            // loaded.
            viewModel.userInfoLoaded = true
            viewModel.userInfoSubject.onNext(userInfo)
        }
    }

    class AvatarUploadMapper(private val viewModel: UserInfoViewModel) : (File) -> RefreshCallback {
        override fun invoke(file: File): RefreshCallback {
            // A finished upload pushes a fresh `Any` onto `successSubject`; a failure first
            // becomes a message through `AvatarUploadErrorHandler`.
            return d_2(
                viewModel.repository.uploadAvatar(file)
                    .doOnComplete { viewModel.successSubject.onNext(Any()) }
                    .doOnError(Function1Consumer(0, AvatarUploadErrorHandler(viewModel))),
                3
            )
        }
    }

    class AvatarUploadErrorHandler(private val viewModel: UserInfoViewModel) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // The same handler also serves profile-load failures, emitting the resolved `desc`
            // rather than the raw exception text.
            val error = ErrorResolver.resolve(throwable)
            viewModel.messageSubject.onNext(error.desc)
        }
    }

    class AvatarErrorMessageHandler(private val viewModel: UserInfoViewModel) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Emits the raw exception message and skips exceptions whose message is null.
            throwable.message?.let { viewModel.messageSubject.onNext(it) }
        }
    }
}
