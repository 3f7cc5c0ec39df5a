package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.date.GPDateFormatter
import com.zenvazo.grandpool.date.GPLocalizedDateTimeFormat
import com.zenvazo.grandpool.helper.formatter.GPLocaleIdentifier
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.performer.GPPerformer
import com.zenvazo.grandpool.usecase.viewdata.GPRosterViewData
import com.zenvazo.grandpool.usecase.viewdata.GPTradePerformersViewData
import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

@Single(binds = [GPTradeUseCase::class])
class GPTradeUseCaseImpl(private val i18N: I18N, private val poolerRosterUseCase: GPPoolerRosterUseCase) : GPTradeUseCase, KoinComponent {
    private companion object {
        fun dateFormatParameters(): ParametersHolder =
            parametersOf(GPLocalizedDateTimeFormat.GPSimpleDate, GPLocaleIdentifier.FR_CA)

        fun timeFormatParameters(): ParametersHolder =
            parametersOf(GPLocalizedDateTimeFormat.GPSimpleTimeWithMarker, GPLocaleIdentifier.FR_CA)
    }

    /**
     * The formatter is resolved from Koin with a French Canadian simple-date format, fixed
     * regardless of the device locale.
     */
    private val dateFormatter: GPDateFormatter = get(
        parameters = Companion::dateFormatParameters
    )

    private val timeFormatter: GPDateFormatter = get(
        parameters = Companion::timeFormatParameters
    )

    private fun coldPerformers(rosterData: GPRosterViewData): List<PerformerViewData> {
        return rosterData.performers
            .filter { it.performer.distinction == GPPerformer.Distinction.COLD && !it.performer.exchanged }
            .sortedBy { it.performer.secondStats }
            .map { it.performer.copy(secondStats = "") }
    }

    private fun injuredPerformers(rosterData: GPRosterViewData): List<PerformerViewData> {
        return rosterData.performers
            .filter { it.performer.injured && !it.performer.exchanged }
            .sortedBy { it.categoryNumber?.toIntOrNull() }
            .map { it.performer.copy(secondStats = "") }
    }

    private fun otherPerformers(rosterData: GPRosterViewData): List<PerformerViewData> {
        return rosterData.performers
            .filter { !it.performer.injured && it.performer.distinction != GPPerformer.Distinction.COLD && !it.performer.exchanged }
            .sortedBy { it.categoryNumber?.toIntOrNull() }
            .map { it.performer.copy(secondStats = "") }
    }

    private fun toTradePerformersViewData(rosterData: GPRosterViewData): GPTradePerformersViewData {
        return GPTradePerformersViewData(
            injuredPerformers = injuredPerformers(rosterData),
            coldPerformers = coldPerformers(rosterData),
            othersPerformers = otherPerformers(rosterData),
            currentPeriod = rosterData.nearestPeriodNumber,
            isInPeriod = rosterData.isInPeriod,
            nextPeriodDateTime = rosterData.nextPeriodDatetime,
        )
    }

    override fun formatNextPeriod(nextPeriodTime: DateTimeTz?): String {
        val nextExchangePeriod = i18N.get(GPKWordTranslation.NEXT_EXCHANGE_PERIOD)
        val nextPeriodDate = dateFormatter.formatDate(nextPeriodTime)
        val nextExchangePeriodAt = i18N.get(GPKWordTranslation.NEXT_EXCHANGE_PERIOD_AT)
        // Both formatters take the same possibly null time; a null result is interpolated as the
        // text "null" in the returned string.
        val nextPeriodTimeFormatted = timeFormatter.formatDate(nextPeriodTime)?.uppercase()
        // Example shape: the period label, a line break, then "date label time", with the time
        // uppercased.
        return "$nextExchangePeriod\n$nextPeriodDate $nextExchangePeriodAt $nextPeriodTimeFormatted"
    }

    override fun getTradePerformers(): Flow<DataState<GPTradePerformersViewData, Throwable>> {
        return poolerRosterUseCase.getMyRosterData()
            .mapValue {
                toTradePerformersViewData(rosterData = it)
            }.flowOn(GPDispatchers.Default)
    }
}
