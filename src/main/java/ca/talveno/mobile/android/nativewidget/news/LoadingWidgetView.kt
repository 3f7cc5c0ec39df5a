package ca.talveno.mobile.android.nativewidget.news

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize

import ca.talveno.mobile.android.nativewidget.NWTheme

/**
 * Shows only the theme's primary background with no content, so the widget keeps a filled, themed
 * area until real content replaces it.
 */
@Composable
internal fun LoadingWidgetView() {
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(colorProvider = NWTheme.colors.primaryBackgroundColor),
    ) { }
}
