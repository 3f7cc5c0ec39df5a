package com.dralanor.trikot.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Makes view model controllers with the app's controller factory: the factory method returning the
 * requested class is called, with serializedData when it takes a string.
 */
class AndroidViewModelProviderFactory(
    private val viewModelControllerFactory: Any,
    private val serializedData: String?
) : ViewModelProvider.Factory {

    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        val method = viewModelControllerFactory.javaClass.methods.firstOrNull { method ->
            modelClass.isAssignableFrom(method.returnType) &&
                (method.parameterTypes.isEmpty() || method.parameterTypes.contentEquals(arrayOf(String::class.java)))
        } ?: throw IllegalArgumentException("No factory method for ${modelClass.name}")
        val controller = if (method.parameterTypes.isEmpty()) {
            method.invoke(viewModelControllerFactory)
        } else {
            method.invoke(viewModelControllerFactory, serializedData)
        }
        return modelClass.cast(controller)!!
    }

    companion object {
        @JvmStatic
        fun with(viewModelControllerFactory: Any, owner: ViewModelStoreOwner, serializedData: String?): ViewModelProvider =
            ViewModelProvider(owner, AndroidViewModelProviderFactory(viewModelControllerFactory, serializedData))

        @JvmStatic
        fun <T : androidx.lifecycle.ViewModel> get(
            viewModelControllerFactory: Any,
            owner: ViewModelStoreOwner,
            serializedData: String?,
            modelClass: Class<T>
        ): T = with(viewModelControllerFactory, owner, serializedData).get(modelClass)
    }
}
