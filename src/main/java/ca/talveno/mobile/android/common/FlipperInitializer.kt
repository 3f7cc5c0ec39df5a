package ca.talveno.mobile.android.common

import android.content.Context

internal object FlipperInitializer {
    /**
     * Has no body, so calling it has no effect.
     */
    fun initializeFlipper(context: Context) {
        // Intentionally left empty.
    }
}
