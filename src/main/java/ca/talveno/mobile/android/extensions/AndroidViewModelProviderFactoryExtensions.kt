package ca.talveno.mobile.android.extensions

import android.content.Context
import androidx.lifecycle.ViewModel
import ca.talveno.mobile.android.common.utils.isInNightMode
import com.evtara.media.sdk.bootstrap.MutableThemeProvider

/**
 * Only view models that implement MutableThemeProvider are touched; any other type is returned
 * unchanged.
 */
private fun <T : ViewModel> T.applyNightMode(context: Context) = apply {
    when (this) {
        is MutableThemeProvider -> {
            isDark.value = context.isInNightMode()
        }
    }
}

fun <T : ViewModel> T.configureViewModel(context: Context): T {
    return applyNightMode(context)
}
