package com.zenvazo.grandpool.viewmodel.dialog

import kotlinx.serialization.Serializable

/**
 * BORDER: outlined, for the secondary choice. FILL: filled with the primary color.
 */
@Serializable
enum class GPDialogButtonStyle {
    /**
     * Serialized by name, so renaming a constant changes the encoded value.
     */
    BORDER,
    FILL,
}
