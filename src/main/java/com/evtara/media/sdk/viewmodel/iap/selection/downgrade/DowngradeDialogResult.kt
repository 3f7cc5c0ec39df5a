package com.evtara.media.sdk.viewmodel.iap.selection.downgrade

import kotlinx.serialization.Serializable

/**
 * Serializable so the dialog's answer can be passed as encoded data.
 */
@Serializable
enum class DowngradeDialogResult {
    ACCEPTED,
    REFUSED,
}
