package com.dalnetec.chk.app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R

/**
 * The web page's "more" menu: back, refresh, forward and report, and the page's own items. The
 * caller sets the callbacks before showing it.
 */
class MenuDialog : DialogFragment() {

    private val viewModel: CommonViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }

    /** Called with the chosen navigation or report action. */
    var onAction: ((Action) -> Unit)? = null

    var onActionSelected: ((Action) -> Unit)?
        get() = onAction
        set(value) {
            onAction = value
        }

    /** Called with a page item's bundle (its "action", "title" and "icon"). */
    var onItemSelected: ((Bundle) -> Unit)? = null

    fun showWithManager(manager: FragmentManager) {
        super.show(manager, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.web_menu_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.web_menu_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val menu = MenuAdapter { action -> onAction?.invoke(action); dismiss() }
            adapter = menu
            // The page's own items, as its bridge last set them (AndroidJsInterface.setMenu).
            viewModel.refreshState.observe(viewLifecycleOwner) { list ->
                menu.items.clear()
                menu.items.addAll((list as List<*>).filterIsInstance<Bundle>())
                menu.notifyDataSetChanged()
            }
            // A page item whose action is none of the navigation ones goes to the page's handler.
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val holder = getChildViewHolder(view) as MenuItemViewHolder
                    view.setOnClickListener {
                        val item = holder.data ?: return@setOnClickListener
                        if (Action.values().any { it != Action.REPORT && it.name == item.getString("action") }) holder.clickListener(item)
                        else onItemSelected?.invoke(item)
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
        view.findViewById<View>(R.id.web_menu_back).setOnClickListener(MenuActionListener(this, 0))
        view.findViewById<View>(R.id.web_menu_refresh).setOnClickListener(MenuActionListener(this, 1))
        view.findViewById<View>(R.id.web_menu_forward).setOnClickListener(MenuActionListener(this, 2))
        view.findViewById<View>(R.id.web_menu_report).setOnClickListener(MenuActionListener(this, 3))
        view.findViewById<View>(R.id.web_menu_cancel).setOnClickListener(MenuActionListener(this, 4))
    }
}
