/*
 * Wraps a NewStatusLayout: the show methods switch it between the content, empty, error and
 * loading states, each passing false as the second argument. The setters fill views inside one
 * state's layout, found by id and cast to TextView or ImageView, so a view of another type fails
 * the cast.
 */
package app.ui.status

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalnetec.chk.app.R
import com.evbetor.app.widget.NewStatusLayout

class StatusViewHelper(view: NewStatusLayout) {

    val layout: NewStatusLayout = view

    fun showContent() = layout.showState(NewStatusLayout.State.CONTENT, false)

    fun showEmpty() = layout.showState(NewStatusLayout.State.EMPTY, false)

    fun showError() = layout.showState(NewStatusLayout.State.ERROR, false)

    fun showLoading() = layout.showState(NewStatusLayout.State.LOADING, false)

    /**
     * index is a drawable resource id, shown in the empty state's image beside desc.
     */
    fun setEmptyState(index: Int, desc: String) {
        val emptyView =
            layout.findStateView(NewStatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView
        emptyView.text = desc

        val emptyImage =
            layout.findStateView(NewStatusLayout.State.EMPTY, R.id.state_empty_image) as ImageView
        emptyImage.setImageResource(index)
    }

    fun setErrorRetryListener(retryListener: View.OnClickListener) {
        (layout.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_retry) as TextView)
            .setOnClickListener(retryListener)
    }

    /**
     * Sets the description, the fixed error image and the retry listener in one call;
     * setErrorRetryListener and setErrorDesc each change just one of them.
     */
    fun showErrorWith(desc: String, retryListener: View.OnClickListener) {
        (layout.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView).text =
            desc
        (layout.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_image) as ImageView)
            .setImageResource(R.drawable.img_page_error)
        (layout.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_retry) as TextView)
            .setOnClickListener(retryListener)
    }

    fun setErrorDesc(desc: String) {
        val errorView =
            layout.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView
        errorView.text = desc
    }

    fun setLoadingDesc(desc: String) {
        (layout.findStateView(NewStatusLayout.State.LOADING, R.id.state_loading_desc) as TextView).text =
            desc
    }
}
