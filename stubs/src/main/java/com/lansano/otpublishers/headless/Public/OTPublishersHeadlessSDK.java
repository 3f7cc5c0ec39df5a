// Stand-in for the OneTrust (com.lansano.otpublishers) consent SDK: no consent server is reached, so
// startSDK answers onFailure, no banner or preference centre is shown, and every consent status is
// -1 (not given).
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {
    public OTPublishersHeadlessSDK(Context context) {
    }

    public void startSDK(String domainUrl, String domainId, String language, Object sdkParams, OTCallback callback) {
        callback.onFailure(new OTResponse("OneTrust is not available in this build"));
    }

    public int getConsentStatusForSDKId(String sdkId) {
        return -1;
    }

    public int getConsentStatusForGroupId(String groupId) {
        return -1;
    }

    public void addEventListener(FragmentActivity activity, OTEventListener listener) {
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public void showBannerUI(FragmentActivity activity) {
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
    }

    public String getOTConsentJSForWebView() {
        return null;
    }
}
