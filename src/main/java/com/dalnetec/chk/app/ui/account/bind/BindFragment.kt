/*
 * Shows the user's sign-in accounts as a list, built from whatever the view model publishes, and
 * lets a tap on a row link or unlink it through DispatchingListener. onViewCreated subscribes to
 * the account list and to the bind and unbind results, then wires the sign-in callbacks, and only
 * then asks for the first load. A successful sign-in hands its token to doBindAccount. A
 * successful bind or unbind reloads the list. All subscriptions and the loading dialog end with
 * the view in onDestroyView.
 */
package com.dalnetec.chk.app.ui.account.bind

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.view.LoadingDialog
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import group.deny.snsauth.AuthConfig
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import oe.BindAccount
import resource.ErrorState
import resource.Resource
import resource.SuccessState

/** The sign-in accounts linked to the user: tap an unlinked one to link it, a linked one to unlink it. */
class BindFragment : Fragment() {

    val adapter = BindAdapter()

    /** The linked accounts only, as the unlink rules count them. */
    var accountBinds: BindAccount? = null

    /**
     * Built through a factory so the repository can be passed in; ViewModelProvider keeps one
     * instance per fragment, so the same view model survives a recreated view.
     */
    val viewModel: BindViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BindViewModel(StoreProvider.createRankingRepository()) as T
        }).get(BindViewModel::class.java)
    }

    /**
     * Created on the first read of value, which happens in onViewCreated; it shares the fragment's
     * childFragmentManager with its config.
     */
    val snsAuth: Lazy<AuthManager> = lazy {
        AuthManager(childFragmentManager, AuthConfig(childFragmentManager).apply {
            googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
            lineChannelId = "YOUR_LINE_CHANNEL_ID"
        })
    }

    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take new subscriptions
     * when the view is created again.
     */
    private val disposables = CompositeDisposable()
    private var loadingDialog: LoadingDialog? = null

    fun showLoading(delay: Long, message: String, cancelable: Boolean) {
        // One dialog per fragment, reused by later calls and closed by hideLoading.
        val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
        dialog.message = message
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as RecyclerView).adapter = adapter
        adapter.setOnItemClickListener(DispatchingListener(this, 0))

        // hide() keeps subscribers from reaching the subject itself. An error shows a toast; a
        // result with data is shown; a result with neither, such as one still loading, changes
        // nothing.
        disposables.add(viewModel.accountsSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { res ->
            val state = res.state
            if (state is ErrorState) {
                ToastUtil.showToast(requireContext(), a_2.i(requireContext(), state.message, state.code))
            } else if (res.data != null) {
                showAccounts(res.data!!)
            }
        })
        // Shared by bind and unbind. Only success or error closes the loading dialog, and success
        // also reloads the account list so the rows show the new linked state.
        val onResult = { res: Resource<String> ->
            val state = res.state
            if (state is SuccessState) {
                hideLoading()
                viewModel.refreshBindAccounts()
            } else if (state is ErrorState) {
                hideLoading()
                ToastUtil.showToast(requireContext(), a_2.i(requireContext(), state.message, state.code))
            }
        }
        disposables.add(viewModel.bindResults.observeOn(AndroidSchedulers.mainThread()).subscribe(onResult))
        disposables.add(viewModel.unbindResults.observeOn(AndroidSchedulers.mainThread()).subscribe(onResult))

        // Set again on each view creation, so the callbacks always refer to the current view.
        snsAuth.value.onCancel = { _, _ -> hideLoading() }
        snsAuth.value.onFailure = { _, _ ->
            hideLoading()
            ToastUtil.showToast(requireContext(), getString(R.string.sign_in_failed))
        }
        // Google sends its idToken, or else its token, or else an empty string; the other two send
        // their token. Any other type only closes the loading dialog.
        snsAuth.value.onSuccess = { tokens, type ->
            when (type) {
                AuthType.AUTH_TYPE_GOOGLE -> viewModel.doBindAccount("google", tokens["idToken"] ?: tokens["token"] ?: "")
                AuthType.AUTH_TYPE_FACEBOOK -> viewModel.doBindAccount("facebook", tokens["token"] ?: "")
                AuthType.AUTH_TYPE_LINE -> viewModel.doBindAccount("line", tokens["token"] ?: "")
                else -> hideLoading()
            }
        }
        // Called last, so the subscriptions above are already in place when the result arrives.
        viewModel.requestBindMessage()
    }

    private fun showAccounts(accounts: BindAccount) {
        // The unlink rules see only linked accounts, while the rows keep linked and unlinked ones
        // whose sns is known. For example, google (linked), facebook (not linked) and twitter
        // (linked) give accountBinds google and twitter, but rows for Google and Facebook only.
        accountBinds = BindAccount(accounts.binds.filter { it.isBound })
        val rows = accounts.binds.mapNotNull { bind ->
            val (label, icon) = when (bind.sns) {
                "google" -> "Google" to R.drawable.ic_logo_google
                "facebook" -> "Facebook" to R.drawable.ic_logo_facebook
                "line" -> "LINE" to R.drawable.ic_logo_line
                else -> return@mapNotNull null
            }
            BindAdapter.ItemBind(BindAdapter.BindInfo(bind.sns, label, bind.name, icon, bind.isBound))
        }
        adapter.setNewData(rows)
    }

    /**
     * The dialog is closed and the subscriptions dropped before the view goes, so no late result
     * touches a view that no longer exists.
     */
    override fun onDestroyView() {
        hideLoading()
        disposables.clear()
        super.onDestroyView()
    }
}
