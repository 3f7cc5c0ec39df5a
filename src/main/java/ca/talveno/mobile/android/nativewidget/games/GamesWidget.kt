@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ca.talveno.mobile.android.nativewidget.games

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.evtara.media.widgets.usecase.NWGameStatusConfiguration
import com.evtara.media.widgets.usecase.NWGameStatusUseCase
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class GamesWidget : GlanceAppWidget(), KoinComponent {

    enum class Size(val dpSize: DpSize) {
        THIN_SHORT(DpSize(SizeConstants.thinWidth, SizeConstants.shortHeight)),
        THIN_TALL(DpSize(SizeConstants.thinWidth, SizeConstants.tallHeight)),
        MEDIUM_SHORT(DpSize(SizeConstants.mediumWidth, SizeConstants.shortHeight)),
        MEDIUM_TALL(DpSize(SizeConstants.mediumWidth, SizeConstants.tallHeight)),
        LARGE_SHORT(DpSize(SizeConstants.largeWidth, SizeConstants.shortHeight)),
        LARGE_TALL(DpSize(SizeConstants.largeWidth, SizeConstants.tallHeight));


        /**
         * Short sizes (160.dp high) show one game; tall sizes (320.dp) have room for more.
         */
        val displaySingleGame get() = this == THIN_SHORT || this == MEDIUM_SHORT || this == LARGE_SHORT

        val isLarge get() = this == LARGE_SHORT || this == LARGE_TALL

    }

    private companion object SizeConstants  {

        val shortHeight = 160.dp
        val tallHeight = 320.dp

        val thinWidth: Dp = 160.dp
        val mediumWidth: Dp = 240.dp
        val largeWidth: Dp = 330.dp

    }

    /**
     * Exact mode hands provideGlance the widget's actual size rather than snapping to the Size
     * buckets.
     */
    override val sizeMode: SizeMode.Exact = SizeMode.Exact

    /**
     * replay = 1 keeps the latest refresh signal, so a collector that subscribes after refresh()
     * was called still recomputes.
     */
    private val refreshFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Callable from non-suspending code; the emit runs on IO without blocking the caller.
     */
    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            refreshFlow.emit(Unit)
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val config: NWConfigurationRepository = getKoin().scopeRegistry.rootScope.get()
        // Configuration is read before the use cases are fetched, so they see current settings.
        config.readAndSetConfiguration()
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)

        val nwgsuc: NWGameStatusUseCase = getKoin().scopeRegistry.rootScope.get()
        val upuc: UserPreferencesUseCase = getKoin().scopeRegistry.rootScope.get()

        // onStart emits once so combine can fire on first load, before any refresh() call or
        // replayed value exists.
        val viewData = refreshFlow
            .onStart { emit(Unit) }
            .combine(upuc.getGamesWidgetTeamFlow(appWidgetId)) { _, teamId ->
                val configuration = NWGameStatusConfiguration(
                    listOfNotNull(teamId?.toIntOrNull())
                )
                // Each team change builds a fresh fetch flow; flatMapLatest below cancels the
                // previous one so only the newest team's results reach the widget.
                nwgsuc.fetchViewDataFlow(configuration)
                    .filterNotNull()
                    .map {
                        // Remember good results and fall back to the last known data on errors
                        when(it) {
                            is NWGameStatusViewData.Content,
                            is NWGameStatusViewData.Empty  -> {
                                // Only Content and Empty are stored, so an Error never overwrites
                                // the last good data used as the fallback.
                                upuc.saveLastKnownGamesWidgetViewData(it, configuration)
                                it
                            }

                            is NWGameStatusViewData.Error,
                            is NWGameStatusViewData.RetryableError -> upuc.getLastKnownGamesWidgetViewData(configuration) ?: it
                            is NWGameStatusViewData.Loading -> it
                        }
                    }
            }
            .flatMapLatest { it }
            .stateIn(CoroutineScope(currentCoroutineContext() + Dispatchers.IO), SharingStarted.Lazily, NWGameStatusViewData.Loading(0))

        provideContent {

            val vd by viewData.collectAsState()
            // Keyed on the provider scope so the same callback instance is reused across
            // recompositions.
            val refresh = remember(this) {
                this::refresh
            }
            MainGameWidgetView(vd, refresh)

        }
    }
}
