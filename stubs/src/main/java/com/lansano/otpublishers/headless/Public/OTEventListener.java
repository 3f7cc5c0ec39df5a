// Stand-in for the OneTrust (com.lansano.otpublishers) consent SDK: the consent UI events a listener receives.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
    public abstract void onBannerClickedAcceptAll();
    public abstract void onShowBanner(OTUIDisplayReason reason);
    public abstract void onHideBanner();
    public abstract void onBannerClickedRejectAll();
    public abstract void onShowPreferenceCenter(OTUIDisplayReason reason);
    public abstract void onHidePreferenceCenter();
    public abstract void onPreferenceCenterConfirmChoices();
    public abstract void onPreferenceCenterPurposeConsentChanged(String consent, int value);
    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String interest, int value);
    public abstract void onPreferenceCenterAcceptAll();
    public abstract void onPreferenceCenterRejectAll();
    public abstract void onShowVendorList();
    public abstract void onHideVendorList();
    public abstract void onVendorConfirmChoices();
    public abstract void onVendorListVendorConsentChanged(String consent, int value);
    public abstract void onVendorListVendorLegitimateInterestChanged(String interest, int value);
    public abstract void allSDKViewsDismissed(String interaction);
}
