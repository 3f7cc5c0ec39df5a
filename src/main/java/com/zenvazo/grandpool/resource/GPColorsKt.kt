@file:JvmName("GPColorsKt")

package com.zenvazo.grandpool.resource

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Builds a new palette on every call. Warning and error share the same colour.
 */
public fun gpBaseColors(): GPColors {
    return GPColors(
        primary = Color.brandRed,
        primaryVariant = Color.greyAntiFlash,
        primaryPressed = Color.greyD4,
        onPrimary = Color.White,
        inversedPrimary = Color.White,
        onPrimaryVariant = Color.grey32,
        border = Color.greyTouch,
        highlightText = Color.White,
        background = Color.greyLight,
        onBackground = Color.grey32,
        surface = Color.greyDarkest,
        onSurface = Color.greyLight,
        surfaceInversed = Color.White,
        surfaceInversedTitle = Color.greyTerminatorChrome,
        error = Color.vibrantRed,
        onError = Color.grey75,
        success = Color.malachite,
        warning = Color.vibrantRed,
        onWarning = Color.Black,
        linkTextBackground = Color.White,
        linkText = Color.brandRed,
        sectionMarker = Color.greyPaisley,
        playButtonBackground = Color.greyE5,
        playButtonForeground = Color.greyF5,
        offlineBannerBackground = Color.greyF5,
        offlineBannerText = Color.grey32,
        progressBarTrackColor = Color.progressTrack,
        progressBarProgressColor = Color.progressGradient1,
        progressBarProgressColorDark = Color.progressGradient2,
        progressBarProgressColorRed = Color.progressGradient3,
        dbMobileBackground = Color.celtict,
        dbMobileLine1 = Color.seaweed,
        dbMobileLine2 = Color.oceanGreen,
        dbMobileBullet = Color.greyTouch,
        dbMobileAd = Color.greytzky,
        dbMobileText = Color.vibrantRed,
        dbMobileOverlayColor = Color.greyE0,
        moduleHeaderOverlay = Color.grey3B,
        logoBackground = Color.greyF5,
        dataPointTitleForeground = Color.bluebonnet,
        welcomeBackBackground = Color.greyF5
    )
}

/**
 * A static local, so providing a new value recomposes the whole subtree below it. The default
 * applies when no theme provides one.
 */
public val localGPColors: ProvidableCompositionLocal<GPColors> =
    staticCompositionLocalOf { defaultColors() }

private fun defaultColors(): GPColors = gpBaseColors()

/**
 * Card colors built from the current theme's surface colors.
 */
@Composable
public fun cardColors(): CardColors = CardDefaults.cardColors(
    containerColor = GPTheme.colors.surface,
    contentColor = GPTheme.colors.onSurface,
)
