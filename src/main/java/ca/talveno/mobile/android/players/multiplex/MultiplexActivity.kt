package ca.talveno.mobile.android.players.multiplex

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.orientation
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDelegate
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModel
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelController
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Plays several videos at once in a grid, with a drawer to add, remove and promote them.
 */
class MultiplexActivity :
    BaseComposeActivity<MultiplexViewModelController, MultiplexViewModel, MultiplexNavigationDelegate>(),
    MultiplexNavigationDelegate {

    companion object {
        fun intent(context: Context, navigationData: MultiplexNavigationData): Intent =
            Intent(context, MultiplexActivity::class.java)
                .extraSerializedData(JsonParserFactory.navigation.encodeToString(MultiplexNavigationData.serializer(), navigationData))
    }

    override val viewModelController: MultiplexViewModelController by lazy {
        getViewModelController(MultiplexViewModelController::class, extraSerializedData)
    }

    private val orientationFlow by lazy { MutableStateFlow(orientation) }
    private val requiresLocationFlow = MutableStateFlow(false)

    @Composable
    override fun Content(viewModel: MultiplexViewModel) =
        MultiPlexPageView(viewModel, viewModelController.currentAnalyticsContext, orientationFlow, requiresLocationFlow)

    override fun getLayoutOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationFlow.value = orientation
    }

    override fun requestLocationPermission() {
        requiresLocationFlow.value = true
    }
}
