package ca.talveno.mobile.android.main.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.NavigationUtils

/**
 * Tries to show the onboarding prompt. If onboarding is enabled and the prompt is shown, locks the
 * activity to the current portrait or landscape orientation until the prompt is destroyed, then
 * restores the layout orientation; otherwise does nothing.
 */
@SuppressLint("SourceLockedOrientationActivity")
fun MainActivity.tryShowOnboardingPrompt() {
    // Does nothing when there is no configuration or no onboarding section.
    app.configuration?.onboarding?.let { onboardingConfig ->
        if (onboardingConfig.isEnabled &&
            NavigationUtils.showOnboardingDialog(
                this,
                onboardingConfig,
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                        super.onFragmentDestroyed(fm, f)
                        // Once the prompt fragment is destroyed, restores the layout orientation
                        // and unregisters itself so it runs only once.
                        requestedOrientation = getLayoutOrientation()
                        fm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            )
        ) {
            // Only tablets already in landscape stay landscape; everything else is locked to
            // portrait, still allowing sensor flips within that orientation.
            val currentOrientation = resources.configuration.orientation
            requestedOrientation = if (AppSettings.isTablet(this@tryShowOnboardingPrompt) &&
                currentOrientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }
    }
}
