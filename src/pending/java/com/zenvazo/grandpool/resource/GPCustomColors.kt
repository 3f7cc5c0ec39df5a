package com.zenvazo.grandpool.resource

import androidx.compose.ui.graphics.Color

/**
 * Each getter builds a new Color on every read; the hex literal is ARGB, so the leading FF makes
 * every colour here fully opaque.
 */
val Color.Companion.RedOrange get() = Color(0xFFFE3A33)
val Color.Companion.CoralReef get() = Color(0xFFC7B4A4)
val Color.Companion.RedB9 get() = Color(0xFFB90A0A)
val Color.Companion.Celtict get() = Color(0xFF193324)
val Color.Companion.Grey32 get() = Color(0xFF323232)
val Color.Companion.Grey3B get() = Color(0xFF3B4146)
val Color.Companion.GreyTouch get() = Color(0xFFBBBFC7)
val Color.Companion.Grey75 get() = Color(0xFF757575)
val Color.Companion.GreyAntiFlash get() = Color(0xFFF0F3F5)
val Color.Companion.GreyLight get() = Color(0xFFE9ECEF)
val Color.Companion.GreyC6 get() = Color(0xFFC6CAD1)
val Color.Companion.GreyE0 get() = Color(0xFFE0E0E0)
val Color.Companion.GreyE5 get() = Color(0xFFE5E5E5)
val Color.Companion.GreyF5 get() = Color(0xFFF5F5F5)
val Color.Companion.GreyD4 get() = Color(0xFFD4D4D4)

val Color.Companion.GreyDarkest get() = Color(0xFF171E24)

/**
 * GreydientFinal and GreydientMiddle are separate named values; nothing here ties them into one
 * gradient.
 */
val Color.Companion.GreydientFinal get() = Color(0xFF18181A)
val Color.Companion.GreydientMiddle get() = Color(0xFF101417)

val Color.Companion.Greytzky get() = Color(0xFFE9ECEE)

val Color.Companion.VibrantRed get() = Color(0xFFFE1823)
val Color.Companion.DarkRed get() = Color(0xFFD70000)
/**
 * Same value as RedB9; changing one does not change the other.
 */
val Color.Companion.BrandRed get() = Color(0xFFB90A0A)
val Color.Companion.Malachite get() = Color(0xFF09B44D)
val Color.Companion.Bluebonnet get() = Color(0xFF1D18FE)

//progress
val Color.Companion.ProgressGradient1 get() = Color(0xFF494240)
val Color.Companion.ProgressGradient2 get() = Color(0xFFFF7E57)
val Color.Companion.ProgressGradient3 get() = Color(0xFFF43626)
val Color.Companion.ProgressTrack get() = Color(0xFF91908F)

val Color.Companion.GreyPaisley get() = Color(0xFF73737D)
val Color.Companion.OceanGreen get() = Color(0xFF369B75)
val Color.Companion.Seaweed get() = Color(0xFF1E2E0F)
val Color.Companion.GreyTerminatorChrome get() = Color(0xFFDDE0E4)
