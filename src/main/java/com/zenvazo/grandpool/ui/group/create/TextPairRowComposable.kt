package com.zenvazo.grandpool.ui.group.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextPairContent

/**
 * Two stacked secondary-colour labels for a text pair, top-aligned and start-aligned inside the
 * row.
 */
object TextPairRowComposable {
    /**
     * The RowScope parameter is unused, so no weight or row alignment is applied to the column.
     */
    @Composable
    fun renderRow(scope: RowScope, content: VMDTextPairContent) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First line at 14 sp medium weight with a 16 sp line height.
            Text(
                text = content.title,
                style = TextStyle(
                    color = GPTheme.colors.secondaryTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp
                )
            )
            // Second line is smaller (11 sp) but keeps the same 16 sp line height, so both lines
            // take equal vertical space.
            Text(
                text = content.subTitle,
                style = TextStyle(
                    color = GPTheme.colors.secondaryTextColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp
                )
            )
        }
    }
}
