package com.zenvazo.grandpool.viewmodel.common

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Open so subclasses can extend the row. Every text field is set once from viewData and does not
 * change afterward.
 */
open class GPPoolerItemViewModelImpl(
    viewData: GPPoolerItemViewData,
    private val navigationController : GPPoolHubNavigationController,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), GPPoolerItemViewModel {

    /**
     * Each text is hidden when its string is empty, so blank fields take no space instead of
     * showing an empty label.
     */
    override val thumbnail: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = viewData.thumbnail,
        coroutineScope = coroutineScope,
    ) {
        hidden = viewData.thumbnail.isEmpty()
    }

    override val name = VMDComponents.Text.withContent(
        content = viewData.name,
        coroutineScope = coroutineScope,
    ) {
        hidden = viewData.name.isEmpty()
    }

    override val rank = VMDComponents.Text.withContent(
        content = viewData.rank,
        coroutineScope = coroutineScope,
    ) {
        hidden = viewData.rank.isEmpty()
    }

    override val pointsYesterday = VMDComponents.Text.withContent(
        content = viewData.pointsYesterday,
        coroutineScope = coroutineScope,
    ) {
        hidden = viewData.pointsYesterday.isEmpty()
    }

    override val pointsCurrentExchangePeriod = VMDComponents.Text.withContent(
        content = viewData.pointsCurrentExchangePeriod,
        coroutineScope = coroutineScope,
    ) {
        hidden = viewData.pointsCurrentExchangePeriod.isEmpty()
    }

    override val pointsTotal = VMDComponents.Text.withContent(
        content = viewData.pointsTotal,
        coroutineScope = coroutineScope,
    ) {
        hidden = viewData.pointsTotal.isEmpty()
    }

    /**
     * Opens the profile for the same id that serves as the row identifier.
     */
    override val actionBlock: () -> Unit = {
        navigationController.navigateToDalnoRix(viewData.id)
    }

    /**
     * The id is turned into a string because the identifier is a string. Two rows with the same id
     * share one identifier.
     */
    override val identifier = viewData.id.toString()
}
