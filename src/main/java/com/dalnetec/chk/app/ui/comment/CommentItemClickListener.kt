/*
 * Reacts to taps on child views inside comment rows, and only the like button does anything. A tap
 * first checks network connectivity, then the sign-in state from StoreProvider. A signed-in user's
 * tap sends the comment id into the fragment view model's voteClickSubject, while anyone else sees
 * CommonHintDialog. Comments whose voteStatus is already 1 are skipped, so an item already marked
 * as voted sends no request.
 */
package com.dalnetec.chk.app.ui.comment

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.view.CommonHintDialog
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import entity.Comment

internal class CommentItemClickListener(private val fragment: CommentListFragment) : OnItemChildClickListener() {
    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        when (view?.id) {
            R.id.comment_item_like -> {
                // The offline check runs before the sign-in check, so an offline user gets the
                // no-network toast rather than the dialog.
                val connectivity = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivity.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected) {
                    ToastUtil.showToast(fragment.context, fragment.getString(R.string.no_network))
                    return
                }

                // The item is read from the adapter at the moment the action runs, and
                // connectivity is checked again then.
                val function = {
                    val obj = adapter.data[position]
                    if (obj is Comment && obj.voteStatus != 1) {
                        val c = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = c.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnected) {
                            fragment.mViewModel.voteClickSubject.onNext(obj.id)
                        } else {
                            ToastUtil.showToast(fragment.context, fragment.getString(R.string.no_network))
                        }
                    }
                }
                // A user id of zero or below counts as not signed in.
                if (StoreProvider.getUserId() > 0) {
                    function()
                } else {
                    val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                    CommonHintDialog().show(supportFragmentManager, CommonHintDialog::class.java.name)
                }
            }
        }
    }
}
