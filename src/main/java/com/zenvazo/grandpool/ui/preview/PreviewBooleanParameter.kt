package com.zenvazo.grandpool.ui.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Yields two preview variants, false first and then true.
 */
class PreviewBooleanParameter : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(
        false,
        true,
    )
}
