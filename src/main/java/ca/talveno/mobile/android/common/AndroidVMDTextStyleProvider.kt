package ca.talveno.mobile.android.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource.*
import com.dralanor.trikot.viewmodels.declarative.configuration.VMDTextStyleProvider
import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextStyleResource

/**
 * Text styles of the app's declarative text resources: emphasised plan and subscription texts are bold, statuses
 * medium, and betting outcomes take the brand's green (win, over), red (loss, under) or the secondary text colour
 * (push, draw). Any other resource gets no style.
 */
class AndroidVMDTextStyleProvider : VMDTextStyleProvider {

    @Composable
    override fun textStyleForResource(resource: VMDTextStyleResource): TextStyle? =
        if (resource is ZenvaZoVMDTextStyleResource) buildTextStyle(resource) else null

    @Composable
    private fun buildTextStyle(resource: ZenvaZoVMDTextStyleResource): TextStyle = when (resource) {
        DOWNGRADE_PLAN_EMPHASIS, IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_TITLE, IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_PRICE,
        BDU_PROVIDER_SUBSCRIPTION_TITLE -> TextStyle(fontWeight = FontWeight.Bold)
        IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_STATUS, BDU_PROVIDER_SUBSCRIPTION_STATUS -> TextStyle(fontWeight = FontWeight.Medium)
        // The billing cycle is set to normal weight explicitly rather than left unstyled.
        IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_BILLING_CYCLE -> TextStyle(fontWeight = FontWeight.Normal)
        PREVIOUS_MATCHUPS_OVER, PREVIOUS_MATCHUPS_WIN, MOST_PROFITABLE_TEAM_WIN ->
            TextStyle(color = colorResource(R.color.brandGreenColor), fontWeight = FontWeight.Bold)
        PREVIOUS_MATCHUPS_UNDER, PREVIOUS_MATCHUPS_LOSS, MOST_PROFITABLE_TEAM_LOSS ->
            TextStyle(color = colorResource(R.color.brandRedColor), fontWeight = FontWeight.Bold)
        PREVIOUS_MATCHUPS_PUSH, MOST_PROFITABLE_TEAM_DRAW ->
            TextStyle(color = colorResource(R.color.secondaryTextColor), fontWeight = FontWeight.Bold)
    }
}
