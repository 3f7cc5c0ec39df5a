package ca.talveno.mobile.android.debug

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.article.SportsAcMainActivity
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.promptInAppRatingInternal
import ca.talveno.mobile.android.debug.composable.DebugActivityContent
import ca.talveno.mobile.android.players.multiplex.MultiplexActivity
import ca.talveno.mobile.android.service.LaunchPermissionManager

import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugNavigationDelegate
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModel
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModelController
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.system.exitProcess

/**
 * Debug screen that also serves as its own navigation delegate, so every action the debug view
 * model triggers lands back on this activity.
 */
class DebugActivity :
    BaseComposeActivity<DebugViewModelController, DebugViewModel, DebugNavigationDelegate>(),
    DebugNavigationDelegate {

    companion object {
        fun intent(context: Context) = Intent(context, DebugActivity::class.java)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val launchPermissionManager = LaunchPermissionManager(this)
    /**
     * The controller is created on first access rather than at construction, so
     * getViewModelController is not called before the activity is set up.
     */
    private val viewModelControllerLazy = lazy { createViewModelController(this) }

    @Composable
    override fun Content(viewModel: DebugViewModel) {
        DebugActivityContent(viewModel, app.serviceLocator.defaultI18N) { navigateBackAction(this) }
    }

    override val viewModelController: DebugViewModelController get() {
        return viewModelControllerLazy.value
    }

    private fun navigateBackAction(activity: DebugActivity) {
        activity.navigateBack()
    }

    private fun setUserLocationResult(activity: DebugActivity, location: UserLocationRequestResult) {
        activity.viewModel.userLocationRequestResult = location
    }

    private fun createViewModelController(
        activity: DebugActivity
    ): DebugViewModelController {
        return activity.getViewModelController(DebugViewModelController::class)
    }

    override fun exitApp() {
        // The one-second delay lets pending UI work finish before the task stack is closed and the
        // process is killed; finishAffinity runs first so no activity is left on the back stack.
        lifecycleScope.launch {
            delay(1_000)
            finishAffinity()
            exitProcess(0)
        }
    }

    override fun getLatestUserLocation() {
        // The result arrives in a callback and is passed to the view model, so the call returns
        // before any location is known.
        androidLocationService.getUserCurrentLocationResult { location -> setUserLocationResult(this, location) }
    }

    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        NavigationUtils.launchImmersivIO(navigationData, this)
    }

    override fun launchArticlesModule(mainNavigationData: AcMainNavigationData) {
        startActivity(SportsAcMainActivity.intent(this, mainNavigationData))
    }

    /**
     * Takes a MultiplexNavigationData and opens the multiplex player with it.
     */
    override fun launchMultiplexPlayerTest(navigationData: MultiplexNavigationData) =
        startActivity(MultiplexActivity.intent(this, navigationData))

    override fun launchNetRadarPermissions() {
        launchPermissionManager.requestPermission(true)
    }

    /**
     * Intentionally does nothing on this screen.
     */
    override fun launchOneAccountFlow(videoViewData: VideoViewData) {
    }

    override fun onPause() {
        // Passing null removes every callback and message queued on the main handler, so nothing
        // posted by this screen runs after it pauses.
        mainHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    /**
     * The toast confirms the tap, since the rating prompt itself may not appear.
     */
    override fun promptInAppRating() {
        Toast.makeText(
            this@DebugActivity,
            resources.getString(R.string.debug_iar_prompt_toast),
            Toast.LENGTH_LONG
        ).show()
        promptInAppRatingInternal()
    }

    override fun showAppSurveyDialog(appSurveyViewData: AppSurveyViewData) {
        NavigationUtils.navigateToAppSurveyDialog(
            this@DebugActivity,
            appSurveyViewData
        )
    }

    /**
     * Intentionally does nothing on this screen.
     */
    override fun toggleTouchVisualizer() {
    }

}
