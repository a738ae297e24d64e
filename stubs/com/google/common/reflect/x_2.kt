// Stand-in, under the obfuscated name the code uses, for androidx.lifecycle's ViewModelProvider
// implementation (store + factory + default creation extras); hands on to ViewModelProvider.
package com.google.common.reflect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class x_2(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, defaultCreationExtras)

    /** The ViewModel of modelClass kept in the store under key, made by the factory at first. */
    @Suppress("UNCHECKED_CAST")
    fun c(modelClass: KClass<*>, key: String): ViewModel = provider.get(key, modelClass.java as Class<ViewModel>)
}
