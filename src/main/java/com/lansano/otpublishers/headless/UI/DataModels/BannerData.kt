package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.GlobalUIProperty

internal data class BannerData(

    val alertMoreInfoText: String,
    val alertAllowCookiesText: String?,

    val bannerShowRejectAllButton: Boolean,
    val bannerRejectAllButtonText: String,
    val bannerSettingButtonDisplayLink: Boolean,
    val bannerMPButtonColor: String?,
    val bannerMPButtonTextColor: String?,
    val textColor: String?,

    val buttonColor: String?,
    val buttonTextColor: String?,
    val backgroundColor: String?,
    val bannerLinksTextColor: String?,
    val showBannerAcceptButton: Boolean,
    val showBannerCookieSetting: Boolean,
    val bannerAdditionalDescPlacement: String,

    val isIABEnabled: Boolean,
    val iABType: String?,
    val bannerDPDTitle: String,
    val bannerDPDDescription: String,

    val otBannerUIProperty: BannerUIProperty,
    val otGlobalUIProperty: GlobalUIProperty?

) {
    /**
     * Type 0 asks about the link form and type 1 about the button form. When the cookie setting is
     * shown, exactly one of them is true. Any other type is always false.
     */
    fun shouldShowSettingsButton(type: Int): Boolean =
        when (type) {
            0 -> showBannerCookieSetting && bannerSettingButtonDisplayLink
            1 ->  showBannerCookieSetting && !bannerSettingButtonDisplayLink

            else -> false
        }
}
