package ca.talveno.mobile.android.grandpool.usermanagement

import android.content.Context
import android.content.Intent
import com.evtara.media.um.bootstrap.UmApp
import com.evtara.media.um.dtc.DTCLoginPortalActivity
import com.evtara.media.um.dtc.login.portal.UMDTCLoginPortalNavigationData
import com.evtara.media.um.utils.extraSerializedData
import kotlinx.serialization.encodeToString

class GPDTCLoginPortalActivity : DTCLoginPortalActivity() {

    /**
     * Both sub-screens are started for a result so their outcome returns through this portal.
     */
    override fun navigateToCreateAccount(serializedData: String) {
        activityResultLauncher.launch(GPCreatePasswordActivity.intent(this, serializedData))
    }

    override fun navigateToDtcLogin(serializedData: String) {
        activityResultLauncher.launch(GPDTCLoginActivity.intent(this, serializedData))
    }

    companion object {
        fun intent(context: Context, serializedUMDTCLoginNavigationData: String? = null): Intent {
            return Intent(context, GPDTCLoginPortalActivity::class.java).apply {
                // Null or empty input falls back to default navigation data, so the extra is
                // always a valid serialized object.
                if (serializedUMDTCLoginNavigationData.isNullOrEmpty()) {
                    val data = UMDTCLoginPortalNavigationData()
                    // Serialized with the UM service locator's parser so it matches the format the
                    // portal decodes.
                    val serializedData = UmApp.getInstance().umServiceLocator.jsonParser.encodeToString(data)
                    extraSerializedData(serializedData)
                } else {
                    extraSerializedData(serializedUMDTCLoginNavigationData)
                }
            }
        }
    }
}
