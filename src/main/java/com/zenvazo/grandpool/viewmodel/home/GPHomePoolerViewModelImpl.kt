package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerViewData
import com.zenvazo.grandpool.usecase.viewdata.resolveColor
import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * View model for the home screen's pooler card. Each displayed field is bound once, in init, to
 * the single pooler flow, so every field reflects the same emission.
 */
class GPHomePoolerViewModelImpl(
    i18N: I18N,
    colorResourceProvider: GPColorResourceProvider,
    poolerFlow: Flow<DataState<GPPoolerViewData, Throwable>>,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), GPHomePoolerViewModel, KoinComponent {

    /**
     * Resolved through Koin, passing the same flow and scope, so the person section follows the
     * same data state and lifecycle as this view model.
     */
    override val personViewModel: GPPersonViewModel by inject { parametersOf(poolerFlow, coroutineScope) }

    // **** Section ****
    override val ranking: VMDTextViewModel = VMDComponents.Text.withContent(
        i18N.get(GPKWordTranslation.HOME_TAB_RANKING),
        coroutineScope
    )

    // **** Current rank ****
    private val currentRankImpl: VMDTextViewModelImpl = VMDComponents.Text.empty(coroutineScope)
    override val currentRank: VMDTextViewModel = currentRankImpl

    // **** Total rank ****
    private val totalRankImpl: VMDTextViewModelImpl = VMDComponents.Text.empty(coroutineScope)
    override val totalRank: VMDTextViewModel = totalRankImpl

    // **** Changing rank ****
    private val changingRankImpl: VMDColorTextViewModelImpl = VMDColorTextViewModelImpl(coroutineScope)
    override val changingRank: VMDColorTextViewModel = changingRankImpl

    // **** Changing rank image ****
    private val changingRankImageImpl: VMDImageViewModelImpl = VMDImageViewModelImpl(coroutineScope)
    override val changingRankImage: VMDImageViewModel = changingRankImageImpl

    // **** Points ****
    private val pointsImpl: VMDListViewModelImpl<GPPoolerPointsViewModel> = VMDComponents.List.empty(coroutineScope)
    override val points: VMDListViewModel<GPPoolerPointsViewModel> = pointsImpl

    /**
     * The hidden state is bound to the raw flow, while the fields use only value states. On an
     * error, the card is hidden and the fields keep the last value they received.
     */
    init {
        // **** Hidden binding ****
        bindHidden(poolerFlow.map { it.isError() })

        // **** Flow properties ****
        val poolerValue = poolerFlow.filterValue()

        // filterValue drops loading and error states, so none of these bindings emit until a value
        // arrives. Until then, the empty text components and the empty list stay empty.
        currentRankImpl.bindText(poolerValue.map { it.currentRank })
        totalRankImpl.bindText(poolerValue.map { it.totalRank })
        // Text, color and arrow image all come from the same changingRank object, so the three
        // always describe the same rank change.
        changingRankImpl.bindText(poolerValue.map { it.changingRank.value })
        changingRankImpl.bindColor(poolerValue.map { it.changingRank.resolveColor(colorResourceProvider) })
        changingRankImageImpl.bindImage(poolerValue.map { VMDImageDescriptor.Local(it.changingRank.arrow) })
        // Each emission builds new row view models, replacing the previous list instead of
        // updating rows in place.
        pointsImpl.bindElements(poolerValue.map { poolerViewData ->
            poolerViewData.points.map { pointsData ->
                GPPoolerPointsViewModelImpl(pointsData, coroutineScope)
            }
        })
    }
}
