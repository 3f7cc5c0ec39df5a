package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.resource.GPTheme

// Same placeholder outline, used by the second member row layout.
internal object MemberBorderModifierAlt {
    /**
     * Identical to MemberBorderModifier: 1 dp primary-colour outline using placeholderShape;
     * change both together to keep the rows consistent.
     */
    @Composable
    fun applyBorder(modifier: Modifier): Modifier = modifier
        .border(1.dp, GPTheme.colors.primary, placeholderShape)
}
