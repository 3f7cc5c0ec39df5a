package ca.talveno.mobile.android.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import ca.talveno.mobile.android.R

/**
 * The app's colour roles, read from the colour resources of [context] (its night qualifier picks the light or
 * dark set). Roles without a resource of their own take the nearest general role's resource.
 */
@Immutable
class SportsColors(private val context: Context, private val blackTopAppBar: Boolean = false) {
    /**
     * Resolved against this context's configuration, so a context from withNightMode yields the
     * dark or the light value. Every property is read once, at construction.
     */
    private fun color(id: Int) = Color(context.resources.getColor(id, context.theme))

    /**
     * The betting roles reuse the general roles' resources, so they change with them.
     */
    val bettingPrimaryBackgroundColor = color(R.color.primaryBackgroundColor)
    val bettingPrimaryBorderColor = color(R.color.primaryBorderColor)
    val bettingSecondaryBackgroundColor = color(R.color.secondaryBackgroundColor)
    val bettingSecondaryBorderColor = color(R.color.secondaryBorderColor)
    val bettingSelectedTextColor = color(R.color.primaryTextColor)
    val bettingTertiaryBorderColor = color(R.color.tertiaryBorderColor)
    val bettingUnselectedTextColor = color(R.color.secondaryTextColor)
    val brandBlueColor = color(R.color.brandBlueColor)
    val brandGreenColor = color(R.color.brandGreenColor)
    val brandRedColor = color(R.color.brandRedColor)
    val brandRedTextColor = color(R.color.brandRedTextColor)
    /**
     * Taken straight from the green200 palette entry, not from a role resource.
     */
    val brandSecondaryGreenColor = color(R.color.green200)
    val brandYellowColor = color(R.color.brandYellowColor)
    val disabledButtonColor = color(R.color.disabledButtonColor)
    val fanDuelPrimaryColor = color(R.color.fanDuelPrimaryColor)
    val highlightedBackgroundColor = color(R.color.highlightedBackgroundColor)
    val hyperLinkTextColor = color(R.color.hyperLinkTextColor)
    /**
     * Same resource as septenaryImageTintColor, so the two always match.
     */
    val octonaryImageTintColor = color(R.color.septenaryImageTintColor)
    val primaryActivityIndicatorColor = color(R.color.primaryActivityIndicatorColor)
    val primaryBackgroundColor = color(R.color.primaryBackgroundColor)
    val primaryBorderColor = color(R.color.primaryBorderColor)
    val primaryButtonColor = color(R.color.primaryButtonColor)
    val primaryDividerColor = color(R.color.primaryDividerColor)
    val primaryImageTintColor = color(R.color.primaryImageTintColor)
    val primaryNavBarColor = color(R.color.primaryNavBarColor)
    val primaryShimmerColor = color(R.color.primaryShimmerColor)
    val primaryTabColor = color(R.color.primaryTabColor)
    val primaryTextColor = color(R.color.primaryTextColor)
    val quaternaryBackgroundColor = color(R.color.quaternaryBackgroundColor)
    val quaternaryBorderColor = color(R.color.quaternaryBorderColor)
    val quaternaryButtonColor = color(R.color.quaternaryButtonColor)
    val quaternaryDividerColor = color(R.color.quaternaryDividerColor)
    val quaternaryImageTintColor = color(R.color.quaternaryImageTintColor)
    val quaternaryTextColor = color(R.color.quaternaryTextColor)
    val quinaryBackgroundColor = color(R.color.quinaryBackgroundColor)
    val quinaryBorderColor = color(R.color.quinaryBorderColor)
    val quinaryButtonColor = color(R.color.quinaryButtonColor)
    val quinaryDividerColor = color(R.color.quinaryDividerColor)
    val quinaryImageTintColor = color(R.color.quinaryImageTintColor)
    /**
     * Same resource as quaternaryTextColor.
     */
    val quinaryTextColor = color(R.color.quaternaryTextColor)
    val secondaryBackgroundColor = color(R.color.secondaryBackgroundColor)
    val secondaryBorderColor = color(R.color.secondaryBorderColor)
    val secondaryButtonColor = color(R.color.secondaryButtonColor)
    val secondaryDividerColor = color(R.color.secondaryDividerColor)
    val secondaryImageTintColor = color(R.color.secondaryImageTintColor)
    val secondaryShimmerColor = color(R.color.secondaryShimmerColor)
    val secondaryTabColor = color(R.color.secondaryTabColor)
    val secondaryTextColor = color(R.color.secondaryTextColor)
    val selectedButtonColor = color(R.color.selectedButtonColor)
    val senaryBackgroundColor = color(R.color.senaryBackgroundColor)
    /**
     * Same resource as quinaryButtonColor.
     */
    val senaryButtonColor = color(R.color.quinaryButtonColor)
    val senaryImageTintColor = color(R.color.senaryImageTintColor)
    val septenaryBackgroundColor = color(R.color.septenaryBackgroundColor)
    val septenaryImageTintColor = color(R.color.septenaryImageTintColor)
    val tertiaryBackgroundColor = color(R.color.tertiaryBackgroundColor)
    val tertiaryBorderColor = color(R.color.tertiaryBorderColor)
    val tertiaryButtonColor = color(R.color.tertiaryButtonColor)
    val tertiaryDividerColor = color(R.color.tertiaryDividerColor)
    val tertiaryImageTintColor = color(R.color.tertiaryImageTintColor)
    val tertiaryTextColor = color(R.color.tertiaryTextColor)
    val watchHubSecondaryTextColor = color(R.color.secondaryTextColor)

    /**
     * A black bar stays black in both light and dark; the title and icons still use
     * primaryTextColor.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun topAppBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (blackTopAppBar) Color.Black else primaryBackgroundColor,
        titleContentColor = primaryTextColor,
        navigationIconContentColor = primaryTextColor,
        actionIconContentColor = primaryTextColor,
    )
}

/**
 * Only the night bits of uiMode are replaced; the UI type bits are kept. With uiMode 0x21 (type
 * normal, night yes), asking for light gives 0x11.
 */
private fun Context.withNightMode(night: Boolean): Context {
    // A copy, so the original context's configuration is left untouched.
    val configuration = Configuration(resources.configuration)
    configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
        (if (night) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO)
    return createConfigurationContext(configuration)
}

fun lightSportsColors(context: Context, blackTopAppBar: Boolean = false) = SportsColors(context.withNightMode(false), blackTopAppBar)

fun darkSportsColors(context: Context, blackTopAppBar: Boolean = false) = SportsColors(context.withNightMode(true), blackTopAppBar)

/** Outside SportsTheme, the colours of the current context (its night qualifier picks the set). */
val LocalSportsColors = compositionLocalWithComputedDefaultOf { SportsColors(LocalContext.currentValue) }
/**
 * Static locals: a new provided value recomposes the whole provided subtree. Outside a provider,
 * each falls back to a default instance.
 */
val LocalSportsInsets = staticCompositionLocalOf { SportsInsets() }
val LocalSportsDimensionValues = staticCompositionLocalOf { SportsDimensions() }
val LocalSportsTypography = staticCompositionLocalOf { SportsTypography() }

/**
 * Provides the app's colours (dark or light), typography, dimensions and insets to [content], inside a
 * MaterialTheme of the same darkness.
 */
@Composable
fun SportsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    blackForTopAppBar: Boolean = false,
    applyStatusBarPadding: Boolean = false,
    showBackgroundImage: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Remembered on these keys, so every colour resource is re-read only when the context, the
    // darkness or the black bar choice changes.
    val colors = remember(context, darkTheme, blackForTopAppBar) {
        if (darkTheme) darkSportsColors(context, blackForTopAppBar) else lightSportsColors(context, blackForTopAppBar)
    }
    CompositionLocalProvider(LocalSportsColors provides colors) {
        // Material gets only its default light or dark scheme, not the SportsColors values; only
        // the darkness matches.
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            var modifier: Modifier = Modifier
            // The background is applied before the status bar padding, so it also fills behind the
            // status bar while the content starts below it.
            if (showBackgroundImage) modifier = modifier.background(colors.primaryBackgroundColor)
            if (applyStatusBarPadding) modifier = modifier.statusBarsPadding()
            Box(modifier) { content() }
        }
    }
}
