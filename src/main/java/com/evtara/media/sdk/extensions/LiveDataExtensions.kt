package com.evtara.media.sdk.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeFirst(lifecycleOwner: LifecycleOwner, onChanged: (T) -> Unit) {
    val observer = object : Observer<T> {
        override fun onChanged(value: T) {
            // Removed before the callback so it runs only once, even if the callback sets the
            // value again.
            removeObserver(this)
            onChanged.invoke(value)
        }
    }
    observe(lifecycleOwner, observer)
}
