package ca.talveno.mobile.android.grandpool.usermanagement

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evtara.media.um.dtc.UmDtcEmailConfirmationActivity
import com.evtara.media.um.utils.extraSerializedData

class GPUmDtcEmailConfirmationActivity : UmDtcEmailConfirmationActivity() {

    /**
     * Like password creation, confirming the email returns RESULT_OK and closes instead of opening
     * subscription.
     */
    override fun navigateToConfirmSubscription() {
        setResult(Activity.RESULT_OK)
        navigateBack()
    }

    companion object {
        /**
         * The serialized data passed in is handed on unchanged as an intent extra.
         */
        fun intent(context: Context, serializedData: String): Intent {
            return Intent(context, GPUmDtcEmailConfirmationActivity::class.java).apply {
                extraSerializedData(serializedData)
            }
        }
    }
}
