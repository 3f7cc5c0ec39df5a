package com.zenvazo.grandpool.resource

import androidx.compose.ui.graphics.Color

/**
 * Each getter builds a new Color on every read; the hex literal is ARGB, so the leading FF makes
 * every colour here fully opaque.
 */
val Color.Companion.redOrange get() = Color(0xFFFE3A33)
val Color.Companion.coralReef get() = Color(0xFFC7B4A4)
val Color.Companion.redB9 get() = Color(0xFFB90A0A)
val Color.Companion.celtict get() = Color(0xFF193324)
val Color.Companion.grey32 get() = Color(0xFF323232)
val Color.Companion.grey3B get() = Color(0xFF3B4146)
val Color.Companion.greyTouch get() = Color(0xFFBBBFC7)
val Color.Companion.grey75 get() = Color(0xFF757575)
val Color.Companion.greyAntiFlash get() = Color(0xFFF0F3F5)
val Color.Companion.greyLight get() = Color(0xFFE9ECEF)
val Color.Companion.greyC6 get() = Color(0xFFC6CAD1)
val Color.Companion.greyE0 get() = Color(0xFFE0E0E0)
val Color.Companion.greyE5 get() = Color(0xFFE5E5E5)
val Color.Companion.greyF5 get() = Color(0xFFF5F5F5)
val Color.Companion.greyD4 get() = Color(0xFFD4D4D4)

val Color.Companion.greyDarkest get() = Color(0xFF171E24)

/**
 * GreydientFinal and GreydientMiddle are separate named values; nothing here ties them into one
 * gradient.
 */
val Color.Companion.greydientFinal get() = Color(0xFF18181A)
val Color.Companion.greydientMiddle get() = Color(0xFF101417)

val Color.Companion.greytzky get() = Color(0xFFE9ECEE)

val Color.Companion.vibrantRed get() = Color(0xFFFE1823)
val Color.Companion.darkRed get() = Color(0xFFD70000)
/**
 * Same value as RedB9; changing one does not change the other.
 */
val Color.Companion.brandRed get() = Color(0xFFB90A0A)
val Color.Companion.malachite get() = Color(0xFF09B44D)
val Color.Companion.bluebonnet get() = Color(0xFF1D18FE)

//progress
val Color.Companion.progressGradient1 get() = Color(0xFF494240)
val Color.Companion.progressGradient2 get() = Color(0xFFFF7E57)
val Color.Companion.progressGradient3 get() = Color(0xFFF43626)
val Color.Companion.progressTrack get() = Color(0xFF91908F)

val Color.Companion.greyPaisley get() = Color(0xFF73737D)
val Color.Companion.oceanGreen get() = Color(0xFF369B75)
val Color.Companion.seaweed get() = Color(0xFF1E2E0F)
val Color.Companion.greyTerminatorChrome get() = Color(0xFFDDE0E4)
