/*
 * Binds an Epoxy model's view through its view binding class, found by reflection: the holder
 * walks the model's class chain up to the supertype ViewBindingEpoxyModelWithHolder<T>, takes T
 * and calls its static bind(View) on the item view. The model then casts that stored binding to T
 * and runs the subclass's T.bind() on it.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_helpers

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.lang.reflect.ParameterizedType

/** An Epoxy model that binds its view through the view binding class [T]. */
abstract class ViewBindingEpoxyModelWithHolder<in T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract fun T.bind()

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).bind()
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(javaClass)
}

/** Holds the view binding of a model's view, made with the binding class's static bind(View). */
class ViewBindingHolder(private val modelClass: Class<*>) : EpoxyHolder() {
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = bindingClass(modelClass).getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }

    private fun bindingClass(start: Class<*>): Class<*> {
        var type: Class<*>? = start
        while (type != null) {
            val superType = type.genericSuperclass
            // Only a direct parameterization ends the search: for B : A and A :
            // ViewBindingEpoxyModelWithHolder<XBinding>, B's generic superclass is not
            // parameterized, so the loop moves to A and returns XBinding.
            if (superType is ParameterizedType && superType.rawType == ViewBindingEpoxyModelWithHolder::class.java) {
                return superType.actualTypeArguments[0] as Class<*>
            }
            type = type.superclass
        }
        throw IllegalStateException("No view binding class for $start")
    }
}
