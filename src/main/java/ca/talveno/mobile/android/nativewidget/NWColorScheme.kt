package ca.talveno.mobile.android.nativewidget

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

@Immutable
data class NWColorScheme(
    // region Images
    val primaryImageTintColor: ColorProvider = ColorProvider(Color.Unspecified),
    val secondaryImageTintColor: ColorProvider = ColorProvider(Color.Unspecified),
    val tertiaryImageTintColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quaternaryImageTintColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quinaryImageTintColor: ColorProvider = ColorProvider(Color.Unspecified),
    val senaryImageTintColor: ColorProvider = ColorProvider(Color.Unspecified),
    val septenaryImageTintColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region Buttons
    val primaryButtonColor: ColorProvider = ColorProvider(Color.Unspecified),
    val secondaryButtonColor: ColorProvider = ColorProvider(Color.Unspecified),
    val tertiaryButtonColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quaternaryButtonColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quinaryButtonColor: ColorProvider = ColorProvider(Color.Unspecified),
    val senaryButtonColor: ColorProvider = ColorProvider(Color.Unspecified),
    val disabledButtonColor: ColorProvider = ColorProvider(Color.Unspecified),
    val selectedButtonColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region Text
    val primaryTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    val secondaryTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    val tertiaryTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quaternaryTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    val hyperLinkTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    val watchHubSecondaryTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region Border
    val primaryBorderColor: ColorProvider = ColorProvider(Color.Unspecified),
    val secondaryBorderColor: ColorProvider = ColorProvider(Color.Unspecified),
    val tertiaryBorderColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quaternaryBorderColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quinaryBorderColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region Divider
    val primaryDividerColor: ColorProvider = ColorProvider(Color.Unspecified),
    val secondaryDividerColor: ColorProvider = ColorProvider(Color.Unspecified),
    val tertiaryDividerColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quaternaryDividerColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quinaryDividerColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region Background
    val primaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val secondaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val tertiaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quaternaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val quinaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val senaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val septenaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val highlightedBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region Shimmer
    val primaryShimmerColor: ColorProvider = ColorProvider(Color.Unspecified),
    val secondaryShimmerColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region Tab
    val primaryTabColor: ColorProvider = ColorProvider(Color.Unspecified),
    val secondaryTabColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region Navigation
    val primaryNavBarColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    // region ActivityIndicator
    val primaryActivityIndicatorColor: ColorProvider = ColorProvider(Color.Unspecified),
    //endregion

    // region Brand specific
    val brandRedColor: ColorProvider = ColorProvider(Color.Unspecified),
    val brandRedTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    val brandYellowColor: ColorProvider = ColorProvider(Color.Unspecified),
    val brandGreenColor: ColorProvider = ColorProvider(Color.Unspecified),
    val brandSecondaryGreenColor: ColorProvider = ColorProvider(Color.Unspecified),
    val brandBlueColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion

    val fanDuelPrimaryColor: ColorProvider = ColorProvider(Color.Unspecified),

    // region Betting colors
    val bettingPrimaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val bettingSecondaryBackgroundColor: ColorProvider = ColorProvider(Color.Unspecified),
    val bettingPrimaryBorderColor: ColorProvider = ColorProvider(Color.Unspecified),
    val bettingSecondaryBorderColor: ColorProvider = ColorProvider(Color.Unspecified),
    val bettingTertiaryBorderColor: ColorProvider = ColorProvider(Color.Unspecified),
    val bettingUnselectedTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    val bettingSelectedTextColor: ColorProvider = ColorProvider(Color.Unspecified),
    // endregion
)
