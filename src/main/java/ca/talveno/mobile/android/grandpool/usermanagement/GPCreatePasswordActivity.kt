package ca.talveno.mobile.android.grandpool.usermanagement

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evtara.media.um.dtc.CreatePasswordActivity
import com.evtara.media.um.utils.extraSerializedData

class GPCreatePasswordActivity : CreatePasswordActivity() {

    /**
     * Completing password creation reports RESULT_OK to the caller instead of opening the
     * subscription step.
     */
    override fun navigateToConfirmSubscription() {
        setResult(Activity.RESULT_OK)
        navigateBack()
    }

    /**
     * Launched through the result launcher so this screen learns when email confirmation finishes.
     */
    override fun navigateToEmailConfirmation(serializedData: String) {
        activityResultLauncher.launch(
            GPUmDtcEmailConfirmationActivity.intent(
                this,
                serializedData
            )
        )
    }

    companion object {
        /**
         * The serialized data travels as an intent extra that the base activity reads back.
         */
        fun intent(context: Context, serializedData: String): Intent {
            return Intent(context, GPCreatePasswordActivity::class.java).apply {
                extraSerializedData(serializedData)
            }
        }
    }
}
