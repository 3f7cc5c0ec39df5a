package ca.zenvazo.jasper.common.ui

import android.view.KeyEvent
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsSize

/**
 * Caption text size in sp for each TV captions size setting.
 */
fun JasperTvCaptionsSize.toAndroidSize(): Float = when (this) {
    // The when is exhaustive, so a new size must get a value here before this compiles.
    JasperTvCaptionsSize.X_SMALL -> 16f
    JasperTvCaptionsSize.SMALL -> 20f
    JasperTvCaptionsSize.MEDIUM -> 24f
    JasperTvCaptionsSize.LARGE -> 30f
    JasperTvCaptionsSize.X_LARGE -> 36f
}

/**
 * True for the repeats a held remote key sends after its first key-down.
 */
fun KeyEvent?.shouldPreventRepeatedActions(): Boolean =
    this != null && action == KeyEvent.ACTION_DOWN && repeatCount > 0
