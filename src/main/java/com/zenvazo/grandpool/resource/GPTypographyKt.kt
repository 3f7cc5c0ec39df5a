package com.zenvazo.grandpool.resource

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The typography that GPTheme provides; outside a GPTheme the default styles apply.
 */
val localGPTypography: ProvidableCompositionLocal<GPTypography> = staticCompositionLocalOf { GPTypography() }
