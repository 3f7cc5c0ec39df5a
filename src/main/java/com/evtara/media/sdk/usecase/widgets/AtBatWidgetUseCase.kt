package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.AtBatResponse
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatData

/**
 * Implementations decide whether a sport supports the at-bat widget; callers are expected to check
 * isValid before building data for that sport.
 */
interface AtBatWidgetUseCase {

    fun isValid(sportType: Sport): Boolean
    /**
     * The response may be null, yet an AtBatData is always returned.
     */
    fun createAtBatData(data: AtBatResponse?, sportType: Sport, listener: WidgetsListener, logoType: LogoType): AtBatData
}
