package com.zenvazo.grandpool.viewmodel.injuredplayers

import com.zenvazo.grandpool.usecase.GPInjuryViewData
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Builds every text once from the view data and never updates it, so a changed injury needs a new
 * instance.
 */
class GPInjuredPlayerItemViewModelImpl(
    viewData: GPInjuryViewData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPInjuredPlayerItemViewModel, KoinComponent {

    /**
     * The performer id is the row identity, so the list diffs rows by player and two rows for one
     * performer would collide.
     */
    override val identifier: String = viewData.performerId.toString()

    /**
     * The headshot comes from Koin; the parameter order here must match the order its factory
     * reads them in.
     */
    override val headshot: GPPerformerHeadshotViewModel = get {
        parametersOf(
            coroutineScope,
            viewData.imageUrl,
            viewData.additionalImageUrl,
            GPPerformerHeadshotType.INJURED
        )
    }

    override val name = VMDComponents.Text.withContent(viewData.name, coroutineScope) {
        // Empty text hides the row element instead of showing a blank label.
        hidden = viewData.name.isEmpty()
    }

    override val description = VMDComponents.Text.withContent(viewData.description, coroutineScope) {
        hidden = viewData.description.isEmpty()
    }

    /**
     * Only the displayed status is uppercased; the hidden check uses the raw value, with the same
     * result for empty text.
     */
    override val status = VMDComponents.Text.withContent(viewData.status.uppercase(), coroutineScope) {
        hidden = viewData.status.isEmpty()
    }

    override val date = VMDComponents.Text.withContent(
        viewData.date.uppercase(),
        coroutineScope
    ) {
        hidden = viewData.date.isEmpty()
    }
}
