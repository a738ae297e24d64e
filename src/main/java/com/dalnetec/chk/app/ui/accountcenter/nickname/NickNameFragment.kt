/*
 * Lets the user view and change a nickname through NickViewModel, which is created in onCreate and
 * immediately starts loading the current user and listening for submitted names. Clicks on the
 * submit button read the edit box, show a hint for blank text and push non-blank text into
 * nickResult. Outcomes return on messages as EmptyState or ErrorState, and the loaded user's name
 * arrives on nickSubject to fill the edit box. The messages and nickname subscriptions are
 * collected in disposables3 and cleared in onDestroyView together with the view model's
 * subscriptions.
 */
package com.dalnetec.chk.app.ui.accountcenter.nickname

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.UpdateNickBinding
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import resource.EmptyState
import resource.ErrorState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import util.DensityUtils

class NickNameFragment : BindingPageFragment<UpdateNickBinding>(), View.OnClickListener {

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can accept new
     * subscriptions if the view is created again.
     */
    private val disposables3 = CompositeDisposable()

    lateinit var mViewModel: NickViewModel

    override fun getPageName(): String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UpdateNickBinding =
        UpdateNickBinding.bind(inflater.inflate(R.layout.nick_name_frag, container, false))

    override fun onClick(v: View) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = NickViewModel(StoreProvider.rankingRepository())
        // This runs before any view exists; nickSubject is a BehaviorSubject, so the loaded user
        // is replayed when onViewCreated subscribes later.
        mViewModel.requestUser()
        mViewModel.observerUpdateNick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
        disposables3.clear()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The blank check runs in doOnNext before filter, so whitespace-only input such as "  "
        // shows the hint and then stops; only non-blank text reaches nickResult, which starts the
        // update in observerUpdateNick.
        DensityUtils.clicks(binding!!.submitButton)
            .map {
                binding!!.submitEdit.text.toString()
            }
            .doOnNext {
                if (it.isBlank()) {
                    ToastUtil.show(context, getString(R.string.nickname_input_hint))
                }
            }
            .filter {
                it.isNotBlank()
            }
            .doOnNext {
                mViewModel.nickResult.onNext(it)
            }.subscribe()


        // messages is a PublishSubject, so outcomes emitted before this subscription are lost;
        // observeOn moves toasts and view access onto the main thread.
        val messages = mViewModel.messages.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { msg ->
                when (msg.state) {
                    // EmptyState marks a completed update.
                    EmptyState -> {
                        ToastUtil.show(context, getString(R.string.nickname_updated))
                        binding!!.submitEdit.clearFocus()
                    }
                    is ErrorState -> {
                        // Turns the error's desc and code into the toast text.
                        val tips = (msg.state as ErrorState).run {
                            android.support.v4.media.session.a_2.i(requireContext(), desc, code)
                        }
                        ToastUtil.show(context, tips)
                    }
                }
            }.subscribe()

        // Each emitted user overwrites whatever is currently typed in the edit box.
        val nickText = mViewModel.nickSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { info ->
                binding!!.submitEdit.setText(info.name)
            }.subscribe()
        disposables3.addAll(nickText, messages)
    }
}
