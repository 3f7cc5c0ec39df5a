package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.coroutines.PreviewScope
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPPersonViewData
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerPointsViewData
import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.properties.Color
import java.util.Locale
import kotlinx.coroutines.flow.flowOf

/**
 * Fixed sample data for previews; every component is built on PreviewScope and nothing here reacts
 * to data changes.
 */
class GPHomePoolerViewModelPreview : VMDViewModelImpl(PreviewScope), GPHomePoolerViewModel {

    /**
     * Declared as a var so a preview can toggle visibility directly.
     */
    override var isHidden: Boolean = false

    override val personViewModel: GPPersonViewModel = GPPersonViewModelImpl(
        flowOf(
            DataState.data(
                GPPersonViewData(
                    "Jean-Joueur",
                    "Lajoie",
                    123_456
                )
            )
        ),
        coroutineScope
    )

    override val ranking: VMDTextViewModel =
        VMDComponents.Text.withContent("Classement GP", coroutineScope)

    override val currentRank: VMDTextViewModel =
        VMDComponents.Text.withContent("3854e", coroutineScope)

    override val totalRank: VMDTextViewModel =
        VMDComponents.Text.withContent(" / 81845 ", coroutineScope)

    override val changingRank: VMDColorTextViewModel =
        VMDColorTextViewModelImpl(coroutineScope).apply {
            text = "+13"
            // Green is paired with the upward arrow and the positive "+13" change.
            color = Color(red = 9, green = 181, blue = 78)
        }

    override val changingRankImage: VMDImageViewModel =
        VMDComponents.Image.local(GPImageResource.ARROW_UP, coroutineScope)

    override val points: VMDListViewModel<GPPoolerPointsViewModel> = VMDComponents.List.of(
        GPPoolerPointsViewModelImpl(
            GPPoolerPointsViewData(
                "13",
                "PTS",
                "Hier".uppercase(Locale.ROOT)
            ),
            coroutineScope
        ),
        GPPoolerPointsViewModelImpl(
            GPPoolerPointsViewData(
                "167",
                "PTS",
                "Période d'échange".uppercase(Locale.ROOT)
            ),
            coroutineScope
        ),
        GPPoolerPointsViewModelImpl(
            GPPoolerPointsViewData(
                "1564",
                "PTS",
                "Total".uppercase(Locale.ROOT)
            ),
            coroutineScope
        ),
        coroutineScope = coroutineScope
    )
}
