package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.date.GPDateFormatter
import com.zenvazo.grandpool.date.GPLocalizedDateTimeFormat
import com.zenvazo.grandpool.helper.formatter.GPLocaleIdentifier
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.viewdata.GPTradeAvailability
import com.zenvazo.grandpool.usecase.viewdata.GPTradeAvailableBannerViewData
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Single(binds = [GPTradeAvailableBannerUseCase::class])
internal class GPTradeAvailableBannerUseCaseImpl(
    private val i18N: I18N,
    private val tradeAvailabilityUseCase: GPTradeAvailabilityUseCase,
) : GPTradeAvailableBannerUseCase, KoinComponent {

    /**
     * Resolved once at construction with fixed parameters, so every banner uses the French
     * Canadian long date-time format regardless of the device locale.
     */
    private val dateFormatter: GPDateFormatter = get<GPDateFormatter> { dateFormatParameters() }

    private fun dateFormatParameters() = parametersOf(
        GPLocalizedDateTimeFormat.GPLongDateTimeWithMarker,
        GPLocaleIdentifier.FR_CA
    )

    override fun getTradeAvailableBannerViewData(): Flow<GPTradeAvailableBannerViewData> {
        // No refresh is requested here, so cached pooler and pool data are used.
        return tradeAvailabilityUseCase.getTradeAvailabilityStatus()
            .filterValue()
            .map { toBannerViewData(it) }
            .flowOn(GPDispatchers.Default)
    }

    /**
     * Only Available produces a message; Unavailable and NotSet both hide the banner.
     */
    internal fun toBannerViewData(availability: GPTradeAvailability): GPTradeAvailableBannerViewData {
        return if (availability is GPTradeAvailability.Available) {
            val formattedDay = dateFormatter.formatDate(availability.period.endDate)

            // A period end that cannot be formatted hides the banner rather than showing a message
            // with an empty deadline.
            if (formattedDay != null) {
                // The key must match the deadline placeholder in the translated message.
                val args = "deadline" to formattedDay
                GPTradeAvailableBannerViewData.Value(
                    i18N.t(
                        GPKWordTranslation.TRADE_AVAILABLE_BANNER_MESSAGE,
                        args
                    )
                )
            } else {
                GPTradeAvailableBannerViewData.NotSet
            }
        } else {
            GPTradeAvailableBannerViewData.NotSet
        }
    }
}
