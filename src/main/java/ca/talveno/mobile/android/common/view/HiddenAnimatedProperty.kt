package ca.talveno.mobile.android.common.view

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate for a Boolean "hidden" property that fades the view out to GONE or back in to VISIBLE.
 */
class HiddenAnimatedProperty(private val duration: Long) : ReadWriteProperty<View, Boolean> {

    private var value: Boolean = false
    private var initialized: Boolean = false

    override fun getValue(thisRef: View, property: KProperty<*>): Boolean {
        return value
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: Boolean) {
        val previous = this.value
        this.value = value
        // The first assignment sets visibility directly without animating, so the initial state
        // appears at once.
        if (!initialized) {
            setHiddenVisibility(thisRef, value)
            initialized = true
        } else {
            // Animates only when the visibility has to change; setting the same value again does
            // nothing.
            if ((thisRef.visibility == View.VISIBLE) == value || previous != value) {
                thisRef.animate().run {
                    // Cancelling first stops an earlier fade's end action from setting a stale
                    // visibility.
                    cancel()
                    alpha(if (value) 0f else 1f)
                    setDuration(duration)
                    withStartAction { makeVisible(thisRef) }
                    withEndAction { setHiddenVisibility(thisRef, value) }
                    start()
                }
            }
        }
    }

    private fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun setHiddenVisibility(view: View, hidden: Boolean) {
        view.visibility = when {
            hidden -> View.GONE
            else -> View.VISIBLE
        }
    }
}

fun hiddenAnimated(duration: Long = 300L) = HiddenAnimatedProperty(duration)
