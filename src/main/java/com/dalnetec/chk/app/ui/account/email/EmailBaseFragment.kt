/*
 * Base of the email screens. It keeps the created binding for the life of the view and clears its
 * subscriptions and binding in onDestroyView. The screen chooses which of the two binding
 * factories to override, and the other routes to it through a cast.
 */
package com.dalnetec.chk.app.ui.account.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the email screens: inflates [binding] through whichever of [createBinding] and
 * [createViewBinding] the screen overrides, and disposes [disposables] with the view.
 */
abstract class EmailBaseFragment<VB : Any> : Fragment() {

    val disposables = CompositeDisposable()

    /**
     * Null outside the view's lifetime, so reading binding then throws.
     */
    private var viewBinding: VB? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: VB get() = viewBinding!!

    open fun getTitle(): String = ""

    open fun getScreenName(): String = getTitle()

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        createViewBinding(inflater, container) as VB

    open fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        createBinding(inflater, parent) as ViewBinding

    /**
     * The binding is stored before its root view is returned, so binding can be read from
     * onViewCreated onward.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        viewBinding = created
        return (created as c2.a_2).b()
    }

    fun showLayout(view: View) = view.showView()

    fun hideLayout(view: View) = view.hideView()

    fun showLayoutBack(view: View) = view.showViewBack()

    fun hideLayoutBack(view: View) = view.hideViewBack()

    /**
     * Subscriptions are cleared with the view, not the fragment, because they update views of this
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        viewBinding = null
    }
}
