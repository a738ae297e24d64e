/*
 * Shows this device's earlier signed-in accounts as a plain list in a dialog. onCreateView builds
 * the list view in code, and onViewCreated attaches the adapter and loads the history into it. The
 * load is held in one composite that onDestroyView clears.
 */
package com.dalnetec.chk.app.ui.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.injection.StoreProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.UserInfo

/** The accounts signed in on this device before, most recent first. */
class LoginHistoryDialog : DialogFragment() {

    /**
     * Holds only the history load, so that it ends with the view and not with the fragment.
     */
    private val disposables = CompositeDisposable()

    /**
     * The root view is the RecyclerView itself, which is why onViewCreated can cast its view to
     * RecyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The width fills the dialog and the height follows the rows.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = LoginHistoryAdapter(requireContext())
        (view as RecyclerView).adapter = adapter
        // Each stored user is reduced to id, avatar and name, and the rows are set on the main
        // thread. A failed read leaves the list empty.
        disposables.add(
            StoreProvider.createRankingRepository().listUserHistory()
                .map { users -> users.map { UserInfo(id = it.id, avatar = it.avatar, name = it.name) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ adapter.setNewData(it) }, { })
        )
    }

    override fun onDestroyView() {
        // clear(), unlike dispose(), leaves the composite usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
