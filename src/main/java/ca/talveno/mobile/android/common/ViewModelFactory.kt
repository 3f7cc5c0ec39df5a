package ca.talveno.mobile.android.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ca.talveno.mobile.android.common.utility.LogHelper
import javax.inject.Inject
import javax.inject.Provider

/**
 * The basic ViewModelFactory that uses a map of Providers to avoid the provider boilerplate
 */
class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel?>, Provider<ViewModel?>>
) :
    ViewModelProvider.Factory {

    companion object {
        private val logTag = LogHelper.makeLogTag("ViewModelFactory")
    }

    /**
     * An exact class key wins. Otherwise the first registered key that is a subclass of modelClass
     * is used, and which one is first depends on the map's iteration order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Get the viewmodel provider, check base type if no key
        val provider: Provider<ViewModel?>? = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value

        //Throw if no provider available
        require(provider != null) { "Invalid model class: ${modelClass.simpleName}" }

        // Only failures from provider.get() are logged and rewrapped. A missing provider throws
        // IllegalArgumentException from require before this point.
        try {
            // The cast is unchecked, so a provider returning the wrong type fails later at the
            // caller.
            @Suppress("UNCHECKED_CAST")
            return provider.get() as T
        } catch (e: Exception) {
            val exceptionMessage = """Failed to get creator [modelClass: ${modelClass.simpleName}]"""
            LogHelper.LOGE(logTag, exceptionMessage, e)
            throw RuntimeException(e)
        }
    }
}
