package com.evtara.media.sdk.viewmodel.components.vmd

/**
 * Sealed so a `when` over button kinds must handle every case.
 */
sealed interface ButtonType {
    data object Default : ButtonType
    data object AdvancedBetting : ButtonType
}
