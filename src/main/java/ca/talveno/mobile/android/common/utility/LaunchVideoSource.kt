package ca.talveno.mobile.android.common.utility

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.common.AuthenticationFlowAware
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.fragment.BaseFragment
import com.evtara.media.sdk.viewmodel.common.LegacyViewModelController

/**
 * Gives video launching one view of an activity or a fragment, so callers need not know which one
 * hosts them.
 */
sealed class LaunchVideoSource(
    val lifecycleOwner: LifecycleOwner,
    val authenticationFlowAware: AuthenticationFlowAware?
){
    abstract val userLocationPermissionRequestLauncher: ActivityResultLauncher<Array<String>>
    abstract val authenticationFlowResultLauncher: ActivityResultLauncher<Intent>
    abstract fun startActivity(intent: Intent)
    abstract val legacyViewModelController: LegacyViewModelController
    /**
     * Null when the host is a fragment not attached to a BaseActivity.
     */
    abstract val activity: BaseActivity?

    class Activity(override val activity: BaseActivity) : LaunchVideoSource(activity, activity){
        override val legacyViewModelController = activity.legacyViewModelController
        override val userLocationPermissionRequestLauncher = activity.userLocationPermissionRequestLauncher
        override val authenticationFlowResultLauncher = activity.authenticationFlowResultLauncher
        override fun startActivity(intent: Intent) {
            activity.startActivity(intent)
        }
    }

    /**
     * Uses the view lifecycle owner, so this must be built only while the fragment has a view;
     * reading it earlier throws.
     */
    class Fragment(private val fragment: BaseFragment) : LaunchVideoSource(fragment.viewLifecycleOwner, fragment){
        /**
         * Read on each access rather than stored, since the fragment can detach from or reattach
         * to an activity.
         */
        override val activity: BaseActivity?
            get() = fragment.activity as? BaseActivity

        /**
         * These are read once at construction, so later changes on the fragment are not seen here.
         */
        override val legacyViewModelController = fragment.legacyViewModelController
        override val userLocationPermissionRequestLauncher = fragment.userLocationPermissionRequestLauncher
        override val authenticationFlowResultLauncher = fragment.authenticationFlowResultLauncher
        override fun startActivity(intent: Intent) {
            fragment.startActivity(intent)
        }
    }
}
