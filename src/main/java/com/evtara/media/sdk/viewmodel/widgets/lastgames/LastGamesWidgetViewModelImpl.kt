package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.LastGamesWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.LastGamesConfiguration
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.LastGamesWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

class LastGamesWidgetViewModelImpl(
    private val params: WidgetParams<MatchUpGamingResponse, LastGamesWidget>,
    lastGamesWidgetUseCase: LastGamesWidgetUseCase,
    leagueDatacrunchId: String,
    configurationUseCase: ConfigurationUseCase,
    private val configuration: LastGamesConfiguration = configurationUseCase.lastGamesConfiguration
) : WidgetViewModelImpl<MatchUpGamingResponse, LastGamesWidget>(
    params,
    hasValidContent(params.dataState, lastGamesWidgetUseCase)
),
    LastGamesWidgetViewModel {
    /**
     * Runs before the instance exists, so it can only use the constructor arguments.
     */
    companion object {
        private fun hasValidContent(
            dataState: DataState<MatchUpGamingResponse, *>,
            lastGamesWidgetUseCase: LastGamesWidgetUseCase
        ) = with(dataState.value()) {
            // A widget with no data available still counts as valid, so that state is allowed to
            // show instead of the widget being treated as having bad content.
            lastGamesWidgetUseCase.isContentValid(this) || dataState.noDataAvailable()
        }
    }

    /**
     * Built once at construction from the current data state; a new data state needs a new view
     * model.
     */
    override val gameResults: ListViewModel<LastGameWidgetResultsViewModel> =
        MutableRawValueListViewModel(
            lastGamesWidgetUseCase.createLastGames(
                params.dataState.value(),
                leagueDatacrunchId,
                widgetsListener,
                params.logoType
            )
        )

    /**
     * Two widgets match only when the logo type and the underlying data both match; identity
     * short-circuits the data comparison.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean = when {
        this === other -> true
        other !is LastGamesWidgetViewModelImpl -> false
        params.logoType != other.params.logoType -> false
        else -> params.dataState haveTheSameData other.params.dataState
    }

    override val type = WidgetViewModelType.LAST_GAMES

    override fun onWidgetHeaderSponsorLogoTapped(
        header: Widget.Header?,
        widgetsListener: WidgetsHeaderNavigationListener
    ) {
        // A missing header gives an empty link and a null package name. The dismiss flag and the
        // hidden confirmation check box are mutually exclusive, both driven by dialogDismissEnabled.
        params.visitWidgetSponsorUseCase.performVisitSponsor(
            continueUrl = header?.sponsorUniversalLinkUrl.orEmpty(),
            continuePackageName = header?.sponsorPackageName,
            widgetsListener = widgetsListener,
            navigationType = configuration.visitSponsorNavigationType,
            dialogConfiguration = configuration.sponsorDialog,
            dialogDismissEnabled = configuration.dialogDismissEnabled,
            hideConfirmationCheckBox = configuration.dialogDismissEnabled.not()
        )
    }
}
