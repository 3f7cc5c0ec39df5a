package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.helper.viewmodel.ListItemDiffUtils
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.AdNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.usecase.CategoryResolutionUseCase
import com.evtara.media.sdk.usecase.HomeFeedWidgetViewModelFactory
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

internal class HomeFeedWidgetViewModelImpl(
    private val newsModel: ItemModel.NewsModel,
    override val viewType: Int,
    override val items: List<HomeFeedItemViewModel>,
    override val deviceWidthBreak: DeviceWidthBreak,
    headerHasEdgesPadding: Boolean,
    listener: HomeFeedViewModelListener?,
    categoryResolutionUseCase: CategoryResolutionUseCase,
    widgetViewModelFactory: HomeFeedWidgetViewModelFactory,
    override val style: HomeFeedWidgetViewModel.Style = HomeFeedWidgetViewModel.Style.REGULAR,
    private val logoType: LogoType
) : MutableListItemViewModel(),
    HomeFeedWidgetViewModel {

    private val category: NewsCategoryModel? = categoryResolutionUseCase.resolveWidgetCategory(newsModel, logoType)

    /**
     * No header for a lone ad, event, scoreboard or AR item, or when there is neither category nor
     * sponsor to show.
     */
    private val headerHidden = (items.size == 1
        && (items.first() is HomeFeedAdViewModel
            || items.first() is HomeFeedEventViewModel
            || items.first() is HomeFeedScoreboardViewModel
            || items.first() is HomeFeedArViewModel))
        || (category == null && newsModel.sponsor == null)

    override val header: HomeFeedWidgetHeaderViewModel = widgetViewModelFactory.createHeader(
        category, newsModel.sponsor, listener, headerHasEdgesPadding, headerHidden
    )
    /**
     * Ad widgets are drawn without the widget background.
     */
    override val isBackgroundHidden = newsModel is AdNewsModel
    override var comparableId = newsModel.id

    /**
     * Used for list diffing; any change in model, logo type, view type, width break or item
     * content forces a rebind.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) {
            return true
        }
        // Only this implementation exposes newsModel and logoType for the comparisons below.
        if (other !is HomeFeedWidgetViewModelImpl) {
            return false
        }

        if (logoType != other.logoType) {
            return false
        }
        // deviceWidthBreak is compared by identity, so an equal but distinct instance counts as
        // changed.
        if (newsModel != other.newsModel
            || viewType != other.viewType
            || deviceWidthBreak !== other.deviceWidthBreak
            || !ListItemDiffUtils.haveTheSameContent(items, other.items)
        ) {
            return false
        }

        return true
    }
}
