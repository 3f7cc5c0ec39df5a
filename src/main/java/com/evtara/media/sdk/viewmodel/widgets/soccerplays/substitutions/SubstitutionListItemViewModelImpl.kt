package com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.Substitution
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Concrete substitution row, where the incoming player is handled by the shared parent.
 */
class SubstitutionListItemViewModelImpl(
    substitution: Substitution,
    team: Competitor,
    widgetsListener: WidgetsListener,
    brand: Brand,
    configurationUseCase: ConfigurationUseCase,
    isDarkRow: Boolean,
    logoType: LogoType
) : SubstitutionListItemViewModel(team, widgetsListener, brand, configurationUseCase, substitution, logoType) {
    /**
     * Stored as given; nothing here derives it from the team or substitution.
     */
    override val isDarkRow = isDarkRow
    /**
     * Text is computed once from the brand and outgoing player, so a later name change needs a new
     * row.
     */
    override val playerOutNameLabel: LabelViewModel = MutableRawValueLabelViewModel(
        getPlayerLabelText(brand, substitution.playerOut)
    )

    /**
     * Always the same static arrows image; only the default id is set, with no remote URL.
     */
    override val tradeArrows: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.SUBSTITUTION_ARROWS
    )
}
