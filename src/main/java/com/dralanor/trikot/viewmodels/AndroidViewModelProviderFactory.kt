package com.dralanor.trikot.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Makes view model controllers with the app's controller factory: the factory method returning the
 * requested class is called, the one taking a string with serializedData when there is some (or when it
 * has no no-argument form), else the no-argument one.
 */
class AndroidViewModelProviderFactory(
    private val viewModelControllerFactory: Any,
    private val serializedData: String?
) : ViewModelProvider.Factory {

    /**
     * Methods are matched on their exact return type, so one declared to return a supertype is not
     * found.
     */
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        val methods = viewModelControllerFactory.javaClass.methods.filter { it.returnType == modelClass }
        val withData = methods.firstOrNull { it.parameterTypes.contentEquals(arrayOf(String::class.java)) }
        val withoutData = methods.firstOrNull { it.parameterTypes.isEmpty() }
        val controller = when {
            // The string form is called with null data only when no no-argument form exists.
            withData != null && (serializedData != null || withoutData == null) ->
                withData.invoke(viewModelControllerFactory, serializedData)
            withoutData != null -> withoutData.invoke(viewModelControllerFactory)
            else -> throw IllegalArgumentException("No factory method for ${modelClass.name}")
        }
        // Throws when the factory method returned null.
        return modelClass.cast(controller)!!
    }

    companion object {
        @JvmStatic
        fun with(viewModelControllerFactory: Any, owner: ViewModelStoreOwner, serializedData: String?): ViewModelProvider =
            ViewModelProvider(owner, AndroidViewModelProviderFactory(viewModelControllerFactory, serializedData))

        /** The owner's controller of modelClass for serializedData: each serializedData (a dialog's) has its own. */
        @JvmStatic
        fun <T : androidx.lifecycle.ViewModel> get(
            viewModelControllerFactory: Any,
            owner: ViewModelStoreOwner,
            serializedData: String?,
            modelClass: Class<T>
        ): T = with(viewModelControllerFactory, owner, serializedData).let {
            // Keyed by data so each serializedData keeps its own instance: class a.B with data "x"
            // is stored under "a.B:x". With no data, the provider's default key for the class is
            // used.
            if (serializedData == null) it.get(modelClass) else it.get("${modelClass.name}:$serializedData", modelClass)
        }
    }
}
