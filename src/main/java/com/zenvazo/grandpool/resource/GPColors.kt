package com.zenvazo.grandpool.resource

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The game's palette. The first slots are the ones every theme gives (see gpBaseColors); the
 * others default to the game's own colours.
 */
data class GPColors(
    val primary: Color,
    val primaryVariant: Color,
    val primaryPressed: Color,
    val onPrimary: Color,
    val inversedPrimary: Color,
    val onPrimaryVariant: Color,
    val border: Color,
    val highlightText: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceInversed: Color,
    val surfaceInversedTitle: Color,
    val error: Color,
    val onError: Color,
    val success: Color,
    val warning: Color,
    val onWarning: Color,
    val linkTextBackground: Color,
    val linkText: Color,
    val sectionMarker: Color,
    val playButtonBackground: Color,
    val playButtonForeground: Color,
    val offlineBannerBackground: Color,
    val offlineBannerText: Color,
    val progressBarTrackColor: Color,
    val progressBarProgressColor: Color,
    val progressBarProgressColorDark: Color,
    val progressBarProgressColorRed: Color,
    val dbMobileBackground: Color,
    val dbMobileLine1: Color,
    val dbMobileLine2: Color,
    val dbMobileBullet: Color,
    val dbMobileAd: Color,
    val dbMobileText: Color,
    val dbMobileOverlayColor: Color,
    val moduleHeaderOverlay: Color,
    val logoBackground: Color,
    val dataPointTitleForeground: Color,
    val welcomeBackBackground: Color,
    val white: Color = Color.White,
    val black: Color = Color.Black,
    val lightText: Color = Color.grey75,
    val secondaryTextColor: Color = Color.grey75,
    val onDarkBackground: Color = Color.White,
    val onAppBarDarkBackgroundColor: Color = Color.White,
    val onSurface2: Color = Color.White,
    val onBackgroundDivider: Color = Color.greyTouch,
    val headshotBackground: Color = Color.greyC6,
    val radioOff: Color = Color.greyTouch,
    val positiveGreen: Color = Color.malachite,
    val negativeRed: Color = Color.vibrantRed,
    val injuryColor: Color = Color.vibrantRed,
    val zebraRowOdd: Color = Color.White,
    val zebraRowEven: Color = Color.greyAntiFlash,
    val tabBarDivider: Color = Color.greyTouch,
    val tabBarSelectedContent: Color = Color.brandRed,
    val tabBarUnselectedContent: Color = Color.grey75,
    val progressTrack: Color = Color.progressTrack,
    val groupGradient1: Color = Color.grey3B,
    val groupGradient2: Color = Color.greydientMiddle,
    val groupGradient3: Color = Color.greydientFinal,
    val poolerGradient1: Color = Color.redB9,
    val poolerGradient2: Color = Color.darkRed,
    val poolerGradient3: Color = Color.greydientFinal,
    val loading: Color = Color.greyE0,
    val loadingShimmer: Color = Color.greyF5,
    val errorBackground: Color = Color.greyLight,
    val disabledRoundButton: Color = Color.greyC6,
) {
    // Composable because SwitchDefaults.colors reads the current Material theme for every color
    // not given here, such as the unchecked track color and the disabled states. The thumb is the
    // same light grey whether on or off, so only the track shows the state. The checked track is
    // primary at the default track alpha. uncheckedTrackAlpha of 1 draws the unchecked track fully
    // opaque instead of faded.
    @Composable
    fun switchColors(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = Color.greyF5,
        checkedTrackColor = primary,
        uncheckedThumbColor = Color.greyF5,
        uncheckedTrackAlpha = 1f
    )
}
