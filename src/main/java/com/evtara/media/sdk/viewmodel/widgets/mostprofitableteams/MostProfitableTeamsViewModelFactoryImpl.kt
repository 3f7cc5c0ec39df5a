package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.MostProfitableTeamsConfiguration
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content.MostProfitableTeamsWidgetContentSuccessViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content.MostProfitableTeamsWidgetContentViewModelImpl
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.annotation.Single

/**
 * Koin single: one factory instance is shared, so it must hold no per-widget state.
 */
@Single
class MostProfitableTeamsViewModelFactoryImpl(
    private val i18n: I18N,
    private val viewModelFactory: VMDViewModelFactory,
    private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase
) : MostProfitableTeamsViewModelFactory {

    override fun createMostProfitableTeamsWidgetContentViewModel(
        configuration: MostProfitableTeamsConfiguration,
        viewData: StateFlow<MostProfitableTeamsWidgetViewData>,
        widgetId: String,
        internalListener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope
    ) = MostProfitableTeamsWidgetContentViewModelImpl(
        configuration = configuration,
        viewData = viewData,
        factory = this,
        viewModelFactory = viewModelFactory,
        widgetId = widgetId,
        internalListener = internalListener,
        widgetsListener = widgetsListener,
        coroutineScope = coroutineScope
    )

    /**
     * Supplies the shared i18n and sponsor use case, so callers only provide per-widget data.
     */
    override fun createMostProfitableTeamsWidgetSuccessViewModel(
        configuration: MostProfitableTeamsConfiguration,
        viewData: MostProfitableTeamsWidgetViewData,
        widgetId: String,
        listener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope
    ) = MostProfitableTeamsWidgetContentSuccessViewModelImpl(
        i18N = i18n,
        configuration = configuration,
        viewData = viewData,
        widgetId = widgetId,
        visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
        listener = listener,
        widgetsListener = widgetsListener,
        coroutineScope = coroutineScope
    )
}
