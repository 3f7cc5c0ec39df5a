package ca.talveno.mobile.android.nativewidget

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.glance.LocalContext
import androidx.glance.color.ColorProvider
import androidx.glance.unit.ColorProvider
import ca.talveno.mobile.android.ui.SportsColors
import ca.talveno.mobile.android.ui.darkSportsColors
import ca.talveno.mobile.android.ui.lightSportsColors

/**
 * Theme for Native Widgets that bridges SportsColors with Glance ColorProviders.
 *
 * This theme uses SportsColors as the source of truth and converts
 * them to Glance-compatible ColorProviders.
 *
 * Each color uses ColorProvider directly with light and dark color values from sport-specific theme.
 */
object NWTheme {
    /**
     * Get the custom color scheme
     */
    val colors: NWColorScheme
        /**
         * ReadOnlyComposable fits because the getter only reads a composition local and emits
         * nothing. Outside an NWTheme call it returns the default NWColorScheme() built by
         * LocalNWColors, not the sport colors.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalNWColors.current
}

/**
 * CompositionLocal for accessing custom colors.
 */
val LocalNWColors = staticCompositionLocalOf { defaultNWColors() }

/**
 * Provides custom color scheme to the widget hierarchy.
 *
 * @param content The content to theme
 */
@Composable
fun NWTheme(content: @Composable () -> Unit) {
    // This is the Glance LocalContext, not the Compose UI one. Inside a Glance composition it
    // supplies the context that the SportsColors builders read.
    val context = LocalContext.current
    // Both light and dark schemes are built on every composition of NWTheme, whatever the current
    // mode.
    val sportColors = lightSportsColors(context)
    // The dark set must come from the same context as the light set so both belong to the same
    // sport theme.
    val darkSportsColors = darkSportsColors(context)

    // Every field pairs the light and dark entries of the same SportsColors property. A new color
    // needs a field on both NWColorScheme and SportsColors plus a line in createNWColorScheme. If
    // the pairing is off, light and dark would disagree, or a field would fall back to its
    // NWColorScheme default.
    val customColors = createNWColorScheme(sportColors, darkSportsColors)

    // A static local makes every reader below recompose when the provided value changes. NWTheme
    // always supplies a freshly built scheme, so the cost is a full-subtree recomposition whenever
    // this function itself recomposes.
    CompositionLocalProvider(
        LocalNWColors provides customColors,
    ) {
        // The provider wraps MaterialTheme so the custom scheme is visible to all of its content.
        // NWTheme.colors reads LocalNWColors, not MaterialTheme, so Material's own colors do not
        // affect widget colors taken from NWTheme.
        MaterialTheme(content = content)
    }
}

/**
 * Default color scheme when none is provided.
 */
private fun defaultNWColors() = NWColorScheme()

/**
 * Create NWColorScheme from both SportsColors themes (light and dark).
 */
@Composable
private fun createNWColorScheme(
    lightColors: SportsColors,
    darkColors: SportsColors
): NWColorScheme {
    // Local helper that keeps each scheme field to one line. It pairs exactly one light color with
    // one dark color.
    fun colorProvider(
        lightColor: Color,
        darkColor: Color,
    ): ColorProvider {
        // Glance resolves the day or night value when the widget is drawn, following the system
        // night mode. That is why both schemes are built up front instead of picking one from the
        // current mode here. The same ColorProvider can serve both modes without the widget being
        // recomposed.
        return ColorProvider(
            day = lightColor,
            night = darkColor
        )
    }

    // Fields are grouped by role, and the light argument always comes first in each colorProvider
    // call. Swapping the arguments would show dark colors in day mode and light colors in night
    // mode.
    return NWColorScheme(
        // Image Colors
        primaryImageTintColor = colorProvider(lightColors.primaryImageTintColor, darkColors.primaryImageTintColor),
        secondaryImageTintColor = colorProvider(lightColors.secondaryImageTintColor, darkColors.secondaryImageTintColor),
        tertiaryImageTintColor = colorProvider(lightColors.tertiaryImageTintColor, darkColors.tertiaryImageTintColor),
        quaternaryImageTintColor = colorProvider(lightColors.quaternaryImageTintColor, darkColors.quaternaryImageTintColor),
        quinaryImageTintColor = colorProvider(lightColors.quinaryImageTintColor, darkColors.quinaryImageTintColor),
        senaryImageTintColor = colorProvider(lightColors.senaryImageTintColor, darkColors.senaryImageTintColor),
        septenaryImageTintColor = colorProvider(lightColors.septenaryImageTintColor, darkColors.septenaryImageTintColor),

        // Button Colors
        primaryButtonColor = colorProvider(lightColors.primaryButtonColor, darkColors.primaryButtonColor),
        secondaryButtonColor = colorProvider(lightColors.secondaryButtonColor, darkColors.secondaryButtonColor),
        tertiaryButtonColor = colorProvider(lightColors.tertiaryButtonColor, darkColors.tertiaryButtonColor),
        quaternaryButtonColor = colorProvider(lightColors.quaternaryButtonColor, darkColors.quaternaryButtonColor),
        quinaryButtonColor = colorProvider(lightColors.quinaryButtonColor, darkColors.quinaryButtonColor),
        senaryButtonColor = colorProvider(lightColors.senaryButtonColor, darkColors.senaryButtonColor),
        disabledButtonColor = colorProvider(lightColors.disabledButtonColor, darkColors.disabledButtonColor),
        selectedButtonColor = colorProvider(lightColors.selectedButtonColor, darkColors.selectedButtonColor),

        // Text Colors
        primaryTextColor = colorProvider(lightColors.primaryTextColor, darkColors.primaryTextColor),
        secondaryTextColor = colorProvider(lightColors.secondaryTextColor, darkColors.secondaryTextColor),
        tertiaryTextColor = colorProvider(lightColors.tertiaryTextColor, darkColors.tertiaryTextColor),
        quaternaryTextColor = colorProvider(lightColors.quaternaryTextColor, darkColors.quaternaryTextColor),
        hyperLinkTextColor = colorProvider(lightColors.hyperLinkTextColor, darkColors.hyperLinkTextColor),
        watchHubSecondaryTextColor = colorProvider(lightColors.watchHubSecondaryTextColor, darkColors.watchHubSecondaryTextColor),

        // Border Colors
        primaryBorderColor = colorProvider(lightColors.primaryBorderColor, darkColors.primaryBorderColor),
        secondaryBorderColor = colorProvider(lightColors.secondaryBorderColor, darkColors.secondaryBorderColor),
        tertiaryBorderColor = colorProvider(lightColors.tertiaryBorderColor, darkColors.tertiaryBorderColor),
        quaternaryBorderColor = colorProvider(lightColors.quaternaryBorderColor, darkColors.quaternaryBorderColor),
        quinaryBorderColor = colorProvider(lightColors.quinaryBorderColor, darkColors.quinaryBorderColor),

        // Divider Colors
        primaryDividerColor = colorProvider(lightColors.primaryDividerColor, darkColors.primaryDividerColor),
        secondaryDividerColor = colorProvider(lightColors.secondaryDividerColor, darkColors.secondaryDividerColor),
        tertiaryDividerColor = colorProvider(lightColors.tertiaryDividerColor, darkColors.tertiaryDividerColor),
        quaternaryDividerColor = colorProvider(lightColors.quaternaryDividerColor, darkColors.quaternaryDividerColor),
        quinaryDividerColor = colorProvider(lightColors.quinaryDividerColor, darkColors.quinaryDividerColor),

        // Background Colors
        primaryBackgroundColor = colorProvider(lightColors.primaryBackgroundColor, darkColors.primaryBackgroundColor),
        secondaryBackgroundColor = colorProvider(lightColors.secondaryBackgroundColor, darkColors.secondaryBackgroundColor),
        tertiaryBackgroundColor = colorProvider(lightColors.tertiaryBackgroundColor, darkColors.tertiaryBackgroundColor),
        quaternaryBackgroundColor = colorProvider(lightColors.quaternaryBackgroundColor, darkColors.quaternaryBackgroundColor),
        quinaryBackgroundColor = colorProvider(lightColors.quinaryBackgroundColor, darkColors.quinaryBackgroundColor),
        senaryBackgroundColor = colorProvider(lightColors.senaryBackgroundColor, darkColors.senaryBackgroundColor),
        septenaryBackgroundColor = colorProvider(lightColors.septenaryBackgroundColor, darkColors.septenaryBackgroundColor),
        highlightedBackgroundColor = colorProvider(lightColors.highlightedBackgroundColor, darkColors.highlightedBackgroundColor),

        // Shimmer Colors
        primaryShimmerColor = colorProvider(lightColors.primaryShimmerColor, darkColors.primaryShimmerColor),
        secondaryShimmerColor = colorProvider(lightColors.secondaryShimmerColor, darkColors.secondaryShimmerColor),

        // Tab Colors
        primaryTabColor = colorProvider(lightColors.primaryTabColor, darkColors.primaryTabColor),
        secondaryTabColor = colorProvider(lightColors.secondaryTabColor, darkColors.secondaryTabColor),

        // Other Colors
        primaryNavBarColor = colorProvider(lightColors.primaryNavBarColor, darkColors.primaryNavBarColor),
        primaryActivityIndicatorColor = colorProvider(lightColors.primaryActivityIndicatorColor, darkColors.primaryActivityIndicatorColor),

        // Brand Colors
        brandRedColor = colorProvider(lightColors.brandRedColor, darkColors.brandRedColor),
        brandRedTextColor = colorProvider(lightColors.brandRedTextColor, darkColors.brandRedTextColor),
        brandYellowColor = colorProvider(lightColors.brandYellowColor, darkColors.brandYellowColor),
        brandGreenColor = colorProvider(lightColors.brandGreenColor, darkColors.brandGreenColor),
        brandSecondaryGreenColor = colorProvider(lightColors.brandSecondaryGreenColor, darkColors.brandSecondaryGreenColor),
        // Brand Blue Color
        brandBlueColor = colorProvider(lightColors.brandBlueColor, darkColors.brandBlueColor),


        // FanDuel Colors
        fanDuelPrimaryColor = colorProvider(lightColors.fanDuelPrimaryColor, darkColors.fanDuelPrimaryColor),

        // Betting Colors
        bettingPrimaryBackgroundColor = colorProvider(lightColors.bettingPrimaryBackgroundColor, darkColors.bettingPrimaryBackgroundColor),
        bettingSecondaryBackgroundColor = colorProvider(lightColors.bettingSecondaryBackgroundColor, darkColors.bettingSecondaryBackgroundColor),
        bettingPrimaryBorderColor = colorProvider(lightColors.bettingPrimaryBorderColor, darkColors.bettingPrimaryBorderColor),
        bettingSecondaryBorderColor = colorProvider(lightColors.bettingSecondaryBorderColor, darkColors.bettingSecondaryBorderColor),
        bettingTertiaryBorderColor = colorProvider(lightColors.bettingTertiaryBorderColor, darkColors.bettingTertiaryBorderColor),
        bettingUnselectedTextColor = colorProvider(lightColors.bettingUnselectedTextColor, darkColors.bettingUnselectedTextColor),
        bettingSelectedTextColor = colorProvider(lightColors.bettingSelectedTextColor, darkColors.bettingSelectedTextColor)
    )
}
