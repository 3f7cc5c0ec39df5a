package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AtBatWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.AtBatResponse
import com.evtara.media.sdk.usecase.widgets.AtBatWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Content is judged available before the fields below are built, so the base class's
 * shouldHideContent is settled when they read it.
 */
class AtBatWidgetViewModelImpl constructor(
    private val params: WidgetParams<AtBatResponse, AtBatWidget>,
    sportType: Sport,
    atBatWidgetUseCase: AtBatWidgetUseCase) : WidgetViewModelImpl<AtBatResponse, AtBatWidget>(
        params,
        isContentAvailable(params.dataState, atBatWidgetUseCase, sportType)
), AtBatWidgetViewModel {

    /**
     * Uses the base class's dataState and widgetsListener, which exist before this initializer
     * runs; value() gives null when there is no data yet.
     */
    private val atBatData = atBatWidgetUseCase.createAtBatData(
            data = dataState.value(),
            sportType = sportType,
            listener = widgetsListener,
            logoType = params.logoType)
    override val leftPlayer: AtBatPlayerViewModel = AtBatPlayerViewModelImpl(
            atBatData.pitcherData,
            shouldHideContent)
    override val rightPlayer: AtBatPlayerViewModel = AtBatPlayerViewModelImpl(
            atBatData.batterData,
            shouldHideContent)
    override val versusLabel: LabelViewModel = MutableRawValueLabelViewModel(
            rawText = atBatData.versusText,
            rawHidden = shouldHideContent)
    override val ballsGameDetail : AtBatGameDetailViewModel = AtBatGameDetailViewModelImpl(
            atBatData.ballsData,
            shouldHideContent)
    override val strikesGameDetail : AtBatGameDetailViewModel = AtBatGameDetailViewModelImpl(
            atBatData.strikesData,
            shouldHideContent)
    override val outsGameDetail : AtBatGameDetailViewModel = AtBatGameDetailViewModelImpl(
            atBatData.outsData,
            shouldHideContent)
    override val onDeckTitle : LabelViewModel = MutableRawValueLabelViewModel(
            rawText = atBatData.onDeckPlayerData.title,
            rawHidden = shouldHideContent)
    override val onDeckDetails: WidgetPlayerDetailsViewModel = WidgetPlayerDetailsViewModelImpl(
            atBatData.onDeckPlayerData.playerDetailsData,
            atBatData.onDeckPlayerData.isInvalid(),
            shouldHideContent)
    /**
     * The last-batter title and details come from lastPitcherData.
     */
    override val lastBatterTitle : LabelViewModel = MutableRawValueLabelViewModel(
            rawText = atBatData.lastPitcherData.title,
            rawHidden = shouldHideContent)
    override val lastBatterDetails: WidgetPlayerDetailsViewModel = WidgetPlayerDetailsViewModelImpl(
            atBatData.lastPitcherData.playerDetailsData,
            atBatData.lastPitcherData.isInvalid(),
            shouldHideContent)

    /**
     * Widgets with equal content compare equal only when logo type and data both match; a
     * different logo type changes the logo URLs, so the data alone is not enough.
     */
    override val type: WidgetViewModelType = WidgetViewModelType.AT_BAT

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is AtBatWidgetViewModelImpl) return false
        if (params.logoType != other.params.logoType) return false
        return dataState.haveTheSameData(other.dataState)
    }

    companion object {
        // True when the sport is valid for the widget or when no data is available.
        private fun isContentAvailable(dataState: DataState<AtBatResponse, Throwable>, atBatWidgetUseCase: AtBatWidgetUseCase,
                                       sportType: Sport): Boolean {
            // Without data the sport check is bypassed, so this returns true for a sport the
            // widget does not support.
            return atBatWidgetUseCase.isValid(sportType) || noDataAvailable(dataState)
        }
    }
}
