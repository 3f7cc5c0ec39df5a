package com.evtara.media.um.dtc.reset

import kotlinx.serialization.Serializable

/**
 * Serializable so the email can be carried as navigation arguments between screens.
 */
@Serializable
data class UmDTCResetPasswordNavigationData(
    val email: String
)
