package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import kotlinx.serialization.Serializable

/**
 * Serializable so the dialog type can be passed as navigation data.
 */
@Serializable
data class ManageBDUDialogDialogNavigationData(
    val type: Type
) {
    enum class Type {
        UNLINK,
        REPLACE
    }
}
