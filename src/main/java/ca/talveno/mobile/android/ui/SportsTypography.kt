package ca.talveno.mobile.android.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.compose.alternate
import ca.talveno.mobile.android.common.compose.alternateCondensed

// Global custom app specific typography used to define various text styles, headers, etc.
@Immutable
data class SportsTypography(

  val alternateBold: TextStyle = TextStyle(
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Normal,
    fontFamily = alternate,
  ),
  val alternateCondensedBold: TextStyle = TextStyle(
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Normal,
    fontFamily = alternateCondensed,
  ),
  val alternateMedium: TextStyle = TextStyle(
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = alternate,
  ),
  val primary: TextStyle = BrandTheme.typographyPrimary,
  val primaryBold: TextStyle = BrandTheme.typographyPrimaryBold,
  val dialogTitle: TextStyle = alternateCondensedBold.copy(
    fontSize = 24.sp,
    textAlign = TextAlign.Center,
    lineHeight = 28.sp,
  ),
  val dialogDescription: TextStyle = TextStyle(
    fontSize = 12.sp,
    textAlign = TextAlign.Center,
    lineHeight = 16.sp,
  ),
  val accountLinkingTitle: TextStyle = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = alternate,
    lineHeight = 24.sp,
  ),
  val accountLinkingScreenDescription: TextStyle = TextStyle(
    fontSize = 12.sp,
    lineHeight = 20.sp,
  ),
  val accountLinkingButton: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = alternate,
    lineHeight = 20.sp,
  ),
  val button: TextStyle = alternateBold.copy(fontSize = 14.sp),
  val textLargeMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
)
