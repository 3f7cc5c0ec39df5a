package ca.talveno.mobile.android.onetrust

import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Every callback is overridden with an empty body so subclasses only override the events they care
 * about and ignore the rest.
 */
@Suppress("EmptyFunctionBlock")
abstract class OTEventBaseListener : OTEventListener() {

    override fun onBannerClickedAcceptAll() {
    }

    override fun onShowBanner(reason: OTUIDisplayReason?) {
    }

    override fun onHideBanner() {
    }

    override fun onBannerClickedRejectAll() {
    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
    }

    override fun onHidePreferenceCenter() {
    }

    override fun onPreferenceCenterConfirmChoices() {
    }

    override fun onPreferenceCenterPurposeConsentChanged(consent: String?, value: Int) {
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(interest: String?, value: Int) {
    }

    override fun onPreferenceCenterAcceptAll() {
    }

    override fun onPreferenceCenterRejectAll() {
    }

    override fun onShowVendorList() {
    }

    override fun onHideVendorList() {
    }

    override fun onVendorConfirmChoices() {
    }

    /**
     * The parameter name is kept as it stands; only the consent value and vendor string passed in
     * matter to overriding code.
     */
    override fun onVendorListVendorConsentChanged(constent: String?, value: Int) {
    }

    override fun onVendorListVendorLegitimateInterestChanged(interest: String?, value: Int) {
    }

    override fun allSDKViewsDismissed(interaction: String?) {
    }
}
