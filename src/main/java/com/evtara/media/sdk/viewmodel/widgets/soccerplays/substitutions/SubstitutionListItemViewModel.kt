package com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.Substitution
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.SoccerPlayListItemViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * List row for a substitution, extending the shared play row with the outgoing player and row
 * styling.
 */
abstract class SubstitutionListItemViewModel(
    team: Competitor,
    widgetsListener: WidgetsListener,
    brand: Brand,
    configurationUseCase: ConfigurationUseCase,
    substitution: Substitution,
    logoType: LogoType
) : SoccerPlayListItemViewModel(team, widgetsListener, brand, configurationUseCase, substitution, logoType) {
    abstract val playerOutNameLabel: LabelViewModel
    abstract val tradeArrows: ImageViewModel
    /**
     * Supplied by the caller so rows can alternate shading; the row itself holds no position.
     */
    abstract val isDarkRow: Boolean
}
