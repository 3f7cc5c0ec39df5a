package com.zenvazo.grandpool.resource

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Default styles for this screen set; the three 13sp text styles are separate fields so each can
 * be overridden alone via copy().
 */
data class UMTypography(
    val screenTitle: TextStyle = TextStyle(
        fontFamily = GPFonts.alternate,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
    ),
    val labelText: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
    ),
    val placeholderText: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
    ),
    val valueText: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
    ),
    val submitButton: TextStyle = TextStyle(
        fontFamily = GPFonts.alternate,
        fontWeight = FontWeight.Bold,
        fontSize = 13.sp,
    )
)
