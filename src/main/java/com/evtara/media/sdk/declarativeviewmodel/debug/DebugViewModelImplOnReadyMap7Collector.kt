package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Formats each location result as localized text; labels are looked up on every emission, so they
 * follow the view model's current translations.
 */
class DebugViewModelImplOnReadyMap7Collector(
    private val collector: FlowCollector<Code>,
    private val viewModel: DebugViewModelImpl
) : FlowCollector<UserLocationRequestResult> {
    override suspend fun emit(value: UserLocationRequestResult) {
        // A value becomes "<lat label>: 45.5, <lon label>: -73.6" using the raw coordinate
        // toString; an unavailable result shows the translated not-available message instead.
        val code: Code = when (value) {
            is UserLocationRequestResult.Value -> Code(
                "${viewModel.i18N[KWordTranslation.LATITUDE_ABBREVIATION]}: ${value.location.latitude}, ${
                viewModel.i18N[KWordTranslation.LONGITUDE_ABBREVIATION]
                }: ${value.location.longitude}", CodeFormat.TEXT
            )
            is UserLocationRequestResult.NotAvailable -> Code(
                viewModel.i18N[KWordTranslation.DEBUG_PANEL_USER_LOCATION_NOT_AVAILABLE],
                CodeFormat.TEXT
            )
        }
        collector.emit(code)
    }
}
