package ca.talveno.mobile.android.common.utility

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import co.touchlab.kermit.Logger

class StorePlanWebActivityHelper(activity: ComponentActivity, private val logger: Logger) {

    /**
     * Registration must happen while the activity is being created, so this helper must be built
     * before the activity is started.
     */
    private val storePlanLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::logStoreLaunchError)

    private fun logStoreLaunchError(result: ActivityResult?) {
        // Logs only a result that is not OK and still carries data; a plain cancel with no data is
        // not logged.
        if(result?.resultCode != RESULT_OK && result?.data != null) {
            logger.e { "Cannot launch store" }
        }
    }

    fun navigateToStorePlan(applicationContext: Context) {
        try {
            // Opens the store's subscription page filtered to this app's package.
            storePlanLauncher.launch(Intent(
                ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=${applicationContext.packageName}"))
            )
        } catch (e: ActivityNotFoundException){
            // Thrown when no installed app can handle the link, so the launch is logged and
            // dropped.
            logger.e(e) { "Cannot start manage subscription web activity" }
        }
    }
}
