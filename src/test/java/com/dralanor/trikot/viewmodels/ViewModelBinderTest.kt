package com.dralanor.trikot.viewmodels

import android.os.Looper
import android.widget.Spinner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelBinderTest {

    @Test
    fun aSpinnerIsBoundWithoutAClickListener() {
        val owner = object : LifecycleOwner {
            // The owner is already resumed, so anything the binding ties to the lifecycle can
            // start at once.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val spinner = Spinner(ApplicationProvider.getApplicationContext())
        spinner.bindViewModel(MutableViewModel(), LifecycleOwnerWrapper(owner))
        // Runs the work posted on the main looper, so the binding has finished before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // AdapterView throws on setOnClickListener, so binding a Spinner must never set one.
        assertFalse(spinner.hasOnClickListeners())
    }
}
