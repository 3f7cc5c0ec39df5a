package com.zenvazo.grandpool.viewmodel.performers

import com.zenvazo.grandpool.extensions.orDefault
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType.INJURED
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType.NORMAL
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class GPPerformerItemViewModelImpl(
        coroutineScope: CoroutineScope,
        performerViewData: PerformerViewData,
        tradeButtonAction: (() -> Unit)? = null
): VMDViewModelImpl(coroutineScope), GPPerformerItemViewModel, KoinComponent {
    override val identifier: String = performerViewData.id
    override val tradeButton: VMDButtonViewModel<VMDImageContent> = VMDComponents.Button.withImage(
            image = GPImageResource.EXCHANGE_ICON,
            coroutineScope = coroutineScope,
    ) {
        configureTradeButton(tradeButtonAction, this)
    }
    /**
     * Resolved eagerly through Koin with four positional parameters: scope, main URL, additional
     * URL, headshot type. The registered factory must take them in this order.
     */
    override val performerHeadshot: GPPerformerHeadshotViewModel = get {
        parametersOf(
                coroutineScope,
                performerViewData.imageUrl,
                performerViewData.additionalImageUrl,
                if (performerViewData.injured) INJURED else NORMAL
        )
    }
    override val topLabel: VMDTextViewModel = VMDComponents.Text.withContent(
            content = performerViewData.topLabel,
            coroutineScope = coroutineScope,
    )

    override val mainLabel: VMDTextViewModel = VMDComponents.Text.withContent(
            content = performerViewData.mainLabel,
            coroutineScope = coroutineScope,
    )

    override val bottomLabel: VMDTextViewModel = VMDComponents.Text.withContent(
            content = performerViewData.bottomLabel ?: "",
            coroutineScope = coroutineScope,
    ) {
        configureBottomLabel(performerViewData, this)
    }

    override val firstStats: VMDTextViewModel = VMDComponents.Text.withContent(
            content = performerViewData.firstStats.orDefault("-"),
            coroutineScope = coroutineScope,
    )

    override val secondStats: VMDTextViewModel = VMDComponents.Text.withContent(
            content = performerViewData.secondStats.orDefault("-"),
            coroutineScope = coroutineScope,
    )

    override val distinctionLogo: VMDImageViewModel = VMDComponents.Image.empty(
            coroutineScope = coroutineScope,
    ) {
        configureDistinctionLogo(performerViewData, this)
    }

    override val totalStats: VMDTextViewModel = VMDComponents.Text.withContent(
            content = performerViewData.totalStats.orDefault("-"),
            coroutineScope = coroutineScope,
    )

    override val exchangeImage: VMDImageViewModel = VMDComponents.Image.local(
            image = GPImageResource.EXCHANGE_ICON,
            coroutineScope = coroutineScope,
    ) {
        configureExchangeImage(performerViewData, this)
    }

    override val isExchanged: Boolean = performerViewData.exchanged

    private fun configureTradeButton(tradeButtonAction: (() -> Unit)?, buttonViewModel: VMDButtonViewModelImpl<VMDImageContent>) {
        // The action is always set but does nothing when tradeButtonAction is null. Visibility
        // below is what keeps the button from being tapped in that case.
        buttonViewModel.actionBlock = {
            tradeButtonAction?.invoke()
        }
        // The button shows only when a trade action was supplied.
        buttonViewModel.isHidden = tradeButtonAction == null
    }

    private fun configureBottomLabel(performerViewData: PerformerViewData, textViewModel: VMDTextViewModelImpl) {
        textViewModel.isHidden = performerViewData.bottomLabel == null
    }

    private fun configureDistinctionLogo(performerViewData: PerformerViewData, imageViewModel: VMDImageViewModelImpl) {
        // Visibility and image both come from imageDistinction, so the logo is never visible
        // without an image.
        imageViewModel.isHidden = performerViewData.imageDistinction == null
        performerViewData.imageDistinction?.let {
            imageViewModel.image = VMDImageDescriptor.Local(it)
        }
    }

    private fun configureExchangeImage(performerViewData: PerformerViewData, imageViewModel: VMDImageViewModelImpl) {
        // Same source as isExchanged, so the icon and the flag always agree.
        imageViewModel.isHidden = !performerViewData.exchanged
    }

    companion object
}
