package ca.talveno.mobile.android.grandpool.usermanagement

import android.content.Context
import android.content.Intent
import com.evtara.media.um.dtc.DTCLoginActivity
import com.evtara.media.um.utils.extraSerializedData

class GPDTCLoginActivity : DTCLoginActivity() {

    /**
     * Plan selection is not shown here; the screen closes and passes true to navigateBack.
     */
    override fun navigateToPlanSelection() {
        navigateBack(true)
    }

    companion object {
        /**
         * Expects serialized login navigation data, stored as an intent extra.
         */
        fun intent(context: Context, serializedUMDTCLoginNavigationData: String): Intent {
            return Intent(context, GPDTCLoginActivity::class.java).apply {
                extraSerializedData(serializedUMDTCLoginNavigationData)
            }
        }
    }
}
