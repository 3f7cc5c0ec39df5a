// Stand-in for the welcome SDK's minified page navigation (package navigation, not served here): opens the page after the welcome page; no next page is configured here, so nothing further is launched.
package navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object Navigation {
    fun startWithLauncher(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // No next page is configured in this build.
    }
}
