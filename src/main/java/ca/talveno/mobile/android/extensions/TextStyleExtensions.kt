package ca.talveno.mobile.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextStyleResource

@Composable
private fun ZenvaZoVMDTextStyleResource.mapToColor(): Color = when (this) {
    ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_OVER -> SportsTheme.colors.senaryImageTintColor
    ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_UNDER -> SportsTheme.colors.senaryImageTintColor
    ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_PUSH -> SportsTheme.colors.octonaryImageTintColor
    ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_WIN -> SportsTheme.colors.brandGreenColor
    ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_LOSS -> SportsTheme.colors.brandRedColor
    ZenvaZoVMDTextStyleResource.MOST_PROFITABLE_TEAM_DRAW -> SportsTheme.colors.senaryImageTintColor
    ZenvaZoVMDTextStyleResource.MOST_PROFITABLE_TEAM_WIN -> SportsTheme.colors.brandGreenColor
    ZenvaZoVMDTextStyleResource.MOST_PROFITABLE_TEAM_LOSS -> SportsTheme.colors.brandRedColor
    // These styles carry no background colour, so Unspecified lets the caller's default apply.
    ZenvaZoVMDTextStyleResource.DOWNGRADE_PLAN_EMPHASIS,
    ZenvaZoVMDTextStyleResource.IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_TITLE,
    ZenvaZoVMDTextStyleResource.IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_STATUS,
    ZenvaZoVMDTextStyleResource.IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_BILLING_CYCLE,
    ZenvaZoVMDTextStyleResource.IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_PRICE,
    ZenvaZoVMDTextStyleResource.BDU_PROVIDER_SUBSCRIPTION_TITLE,
    ZenvaZoVMDTextStyleResource.BDU_PROVIDER_SUBSCRIPTION_STATUS -> Color.Unspecified
}

/**
 * Styles outside ZenvaZoVMDTextStyleResource always get Color.Unspecified.
 */
@Composable
fun VMDTextStyleResource.backgroundColorFromTextStyle(): Color = when (this) {
    is ZenvaZoVMDTextStyleResource -> this.mapToColor()
    else -> Color.Unspecified
}
