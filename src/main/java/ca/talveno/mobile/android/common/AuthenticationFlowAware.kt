package ca.talveno.mobile.android.common

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Provides [ActivityResultLauncher] to start authentication flow.
 */
interface AuthenticationFlowAware {
    /**
     * [ActivityResultLauncher] which launches authentication flow.
     */
    val authenticationFlowResultLauncher: ActivityResultLauncher<Intent>
}
