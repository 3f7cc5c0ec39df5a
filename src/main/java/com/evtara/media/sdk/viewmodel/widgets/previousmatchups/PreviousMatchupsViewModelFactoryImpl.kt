package com.evtara.media.sdk.viewmodel.widgets.previousmatchups

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.PreviousMatchupsConfiguration
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content.PreviousMatchupsWidgetContentSuccessViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content.PreviousMatchupsWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content.PreviousMatchupsWidgetContentViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.annotation.Single

/**
 * Registered as a single instance, so one factory is shared by every previous-matchups widget.
 */
@Single
class PreviousMatchupsViewModelFactoryImpl(
    private val viewModelFactory: VMDViewModelFactory
) : PreviousMatchupsViewModelFactory {
    override fun createPreviousMatchupsWidgetSuccessViewModel(
        viewData: PreviousMatchupsWidgetViewData,
        widgetId: String,
        internalListener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope
    ): PreviousMatchupsWidgetContentSuccessViewModelImpl {
        // Returns the concrete type, narrower than the interface's return type, which Kotlin
        // allows for overrides.
        return PreviousMatchupsWidgetContentSuccessViewModelImpl(
            viewData = viewData,
            widgetId = widgetId,
            internalListener = internalListener,
            widgetsListener = widgetsListener,
            coroutineScope = coroutineScope
        )
    }

    override fun createPreviousMatchupsWidgetContentViewModel(
        configuration: PreviousMatchupsConfiguration,
        viewData: StateFlow<PreviousMatchupsWidgetViewData?>,
        widgetId: String,
        internalListener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope
    ): PreviousMatchupsWidgetContentViewModel {
        // Passes itself as the previous-matchups factory so the content view model can create
        // success states through the same instance. The configuration argument is not forwarded to
        // the content view model.
        return PreviousMatchupsWidgetContentViewModelImpl(
            viewData = viewData,
            previousMatchupsViewModelFactory = this,
            viewModelFactory = viewModelFactory,
            widgetId = widgetId,
            internalListener = internalListener,
            widgetsListener = widgetsListener,
            coroutineScope = coroutineScope
        )
    }
}
