package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.resource.GPTheme

// Outline drawn around a member row while its loading placeholder is shown.
object MemberBorderModifier {
    /**
     * The border is appended after the caller's modifier, so it sits inside any padding the caller
     * applied.
     */
    @Composable
    fun applyBorder(modifier: Modifier): Modifier = modifier
        .border(1.dp, GPTheme.colors.primary, placeholderShape)
}
