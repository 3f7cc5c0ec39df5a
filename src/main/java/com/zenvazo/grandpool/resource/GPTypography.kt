package com.zenvazo.grandpool.resource

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text styles for the app as a data class, so a variant can be made with copy() changing only some
 * fields while the rest keep these defaults. Styles with no lineHeight use the unspecified
 * default, so their line spacing follows the font; only the four styles that set it get a fixed
 * height.
 */
data class GPTypography(
    val listTitle: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    ),
    val listTitleBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    ),
    val listNormal: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    ),
    val listBig: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    ),
    val appBarTitle: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = GPFonts.alternate
    ),
    val draftMethodTitle: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = GPFonts.alternate
    ),
    val draftDescription: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    ),
    val appBarAction: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = GPFonts.alternate
    ),
    val headingLargeTitle: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = GPFonts.alternate,
        lineHeight = 20.sp
    ),
    val dialogText: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 18.sp
    ),
    val emptyScreenDescription: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 16.sp
    ),
    val searchText: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        lineHeight = 16.sp
    )
) {
    // A function rather than a property so callers can pick the size per button; the weight and
    // font family stay fixed. With no argument it gives 16sp bold in GPFonts.alternate, matching
    // appBarTitle.
    fun button(fontSize: TextUnit = 16.sp) = TextStyle(
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = GPFonts.alternate,
    )
}
