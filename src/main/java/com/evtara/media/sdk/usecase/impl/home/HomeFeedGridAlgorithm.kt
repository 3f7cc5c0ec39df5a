package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.insertAt
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.HomeFeedAlgorithm
import com.evtara.media.sdk.usecase.HomeFeedGridAdInsertionUseCase
import com.evtara.media.sdk.usecase.HomeFeedWidgetViewModelFactory
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.home.HomeFeed
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetLayoutDescription
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class HomeFeedGridAlgorithm(
    private val homeFeedWidgetViewModelFactory: HomeFeedWidgetViewModelFactory,
    private val gridAdInsertionUseCase: HomeFeedGridAdInsertionUseCase,
) : HomeFeedAlgorithm {

    override fun buildHomeFeed(
        homeFeedNewsModels: List<HomeFeedNewsModel>,
        listener: HomeFeedViewModelListener,
        downloadableGames: List<DownloadableGame>,
        downloadableRecommendations: DownloadableRecommendations,
        newsFeedContext: NewsFeedContext,
        relatedArticles: List<RelatedArticle>,
        deviceWidthBreak: DeviceWidthBreak,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        logoType: LogoType,
        themeProvider: ThemeProvider,
    ): HomeFeed {
        val widgets = ArrayList<HomeFeedWidgetViewModel>()
        val rows = ArrayList<List<HomeFeedWidgetLayoutDescription>>()
        var state = LayoutState()

        // Empty rows are never added; the state's row list is added by reference, so it must not
        // be mutated after flushing.
        fun flushRow() {
            if (state.currentRow.isNotEmpty()) {
                rows.add(state.currentRow)
            }
        }

        homeFeedNewsModels.forEach { model ->
            val widgetViewModel = homeFeedWidgetViewModelFactory.createWidget(
                homeFeedNewsModel = model,
                listener = listener,
                downloadableGames = downloadableGames,
                newsFeedContext = newsFeedContext,
                relatedArticles = relatedArticles,
                deviceWidthBreak = deviceWidthBreak,
                playbackAuthenticationListener = playbackAuthenticationListener,
                cancellableManager = cancellableManager,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                logoType = logoType,
                themeProvider = themeProvider,
            )

            if (widgetViewModel != null && widgetViewModel.items.isNotEmpty()) {
                // Sizes are expressed in units of a 100 x 100 grid
                val widgetWidth = widthForPromoLevel(model.promoLevel)
                var widgetHeight = heightForPromoLevel(model.promoLevel)

                // A widget that would cross the right or bottom edge of the 100 x 100 grid starts
                // a fresh row with a reset state.
                val needsNewRow = state.currentX + widgetWidth > 100 || state.currentY + widgetHeight > 100
                if (needsNewRow) {
                    flushRow()
                    state = LayoutState()
                }

                if (widgetHeight > state.maxHeightInRow) {
                    state = state.copy(maxHeightInRow = widgetHeight)
                }
                // After raising the row maximum, any widget at least as tall as the row's tallest
                // spans the full 100 height; e.g. a 50-high widget first in its row becomes 100
                // high, while a later 50 next to an earlier 100 keeps 50.
                if (widgetHeight >= state.maxHeightInRow) {
                    widgetHeight = 100
                }

                widgets.add(widgetViewModel)

                val currentWidgetIndex = widgets.size - 1

                // Looked up before this widget's own position is recorded, so it can only find
                // widgets placed earlier that end exactly at the current y.
                val positionAbove = state.findAdjacentWidgetPosition()

                val edges = createEdges(
                    state = state,
                    widgetWidth = widgetWidth,
                    widgetHeight = widgetHeight,
                )

                state.currentRow.add(
                    HomeFeedWidgetLayoutDescription(
                        index = currentWidgetIndex,
                        left = state.currentX,
                        width = widgetWidth,
                        includeHorizontalEdgeSpace = !widgetViewModel.header.hasHorizontalEdgesPadding,
                        edges = edges,
                        belowOf = positionAbove?.index,
                    )
                )
                state.currentWidgetPositions.add(
                    WidgetPosition(
                        index = currentWidgetIndex,
                        x = state.currentX,
                        y = state.currentY,
                        height = widgetHeight
                    )
                )
                // Advance x past this widget before deciding whether it anchors later stacked
                // widgets.
                state = state.copy(currentX = state.currentX + widgetWidth)
                if (widgetHeight == 100) {
                    state = state.copy(lastXAfterMaxHeightWidget = state.currentX)
                }
                // Reaching the right edge wraps to the next sub-line: x returns to just past the
                // last full-height widget and y moves down by this widget's height, so smaller
                // widgets stack beside a tall one.
                if (state.currentX == 100) {
                    state = state.copy(
                        currentX = state.lastXAfterMaxHeightWidget,
                        currentY = state.currentY + widgetHeight,
                    )
                }
            }
        }

        flushRow()

        // Personalization is inserted before ads so the ad use case sees the indices already
        // shifted by the personalization widget.
        val widgetsWithPersonalization = insertPersonalizationWidgets(
            downloadableRecommendations, widgets, rows, deviceWidthBreak, listener, logoType, themeProvider
        )

        val rowsWithPersonalization = insertPersonalizationRows(
            downloadableRecommendations, rows, widgetsWithPersonalization
        )

        val widgetWithAds = gridAdInsertionUseCase.insertAdsToWidgets(
            widgetsWithPersonalization, rowsWithPersonalization, deviceWidthBreak, newsFeedContext, logoType, themeProvider
        )

        val rowsWithAds = gridAdInsertionUseCase.insertAdsToRows(
            rowsWithPersonalization, newsFeedContext
        )

        val adjustedRows = adjustRowEdges(
            rowsWithAds
        )

        return HomeFeed(
            widgets = widgetWithAds,
            rows = adjustedRows,
        )
    }

    private fun createEdges(
        state: LayoutState,
        widgetWidth: Int,
        widgetHeight: Int,
    ): HomeFeedWidgetLayoutDescription.Edges {
        // Top is always false here; adjustRowEdges sets it later for the first row only.
        return HomeFeedWidgetLayoutDescription.Edges(
            top = false,
            bottom = state.currentY + widgetHeight == 100,
            left = state.currentX == 0,
            right = state.currentX + widgetWidth == 100,
        )
    }

    /**
     * Promo levels 1 to 3 are half-height; every other value, including unknown ones, fills the
     * full height.
     */
    private fun heightForPromoLevel(promoLevel: Int): Int {
        return when (promoLevel) {
            1, 2, 3 -> 50
            else -> 100
        }
    }

    /**
     * Unlisted promo levels, including 4 and unknown values, take the full width of 100.
     */
    private fun widthForPromoLevel(promoLevel: Int): Int {
        return when (promoLevel) {
            1 -> 25
            5 -> 25
            2, 6 -> 50
            3, 7 -> 75
            else -> 100
        }
    }

    /**
     * Mutable lists are shared between copies, so copy() changes only the scalar fields while the
     * row and positions keep accumulating.
     */
    private data class LayoutState(
        val currentRow: MutableList<HomeFeedWidgetLayoutDescription> = mutableListOf(),
        val currentWidgetPositions: MutableList<WidgetPosition> = mutableListOf(),
        val currentX: Int = 0,
        val currentY: Int = 0,
        val maxHeightInRow: Int = 0,
        val lastXAfterMaxHeightWidget: Int = 0,
    ) {
        // Widget ending right above the current position, preferring one at the same x
        fun findAdjacentWidgetPosition(): WidgetPosition? {
            val widgetsAbove = currentWidgetPositions.filter { it.y + it.height == currentY }
            return widgetsAbove.firstOrNull { it.x == currentX }
                ?: widgetsAbove.minByOrNull { it.x }
        }
    }

    private data class WidgetPosition(
        val index: Int,
        val x: Int,
        val y: Int,
        val height: Int,
    )

    private fun insertPersonalizationWidgets(
        recommendations: DownloadableRecommendations,
        widgets: List<HomeFeedWidgetViewModel>,
        layouts: List<List<HomeFeedWidgetLayoutDescription>>,
        deviceWidthBreak: DeviceWidthBreak,
        homeFeedViewModelListener: HomeFeedViewModelListener,
        logoType: LogoType,
        themeProvider: ThemeProvider,
    ): List<HomeFeedWidgetViewModel> {
        when (recommendations) {
            is DownloadableRecommendations.Value ->
                if (widgets.isNotEmpty()) {
                    val widgetsByRow = ArrayList<List<HomeFeedWidgetViewModel>>(layouts.size).apply {
                        var currentIndex = 0
                        layouts.forEach { layout ->
                            add(widgets.subList(currentIndex.coerceAtMost(widgets.size), (currentIndex + layout.size).coerceAtMost(widgets.size)))
                            currentIndex += layout.size
                        }
                    }
                    val recoWidget = homeFeedWidgetViewModelFactory.createPersonalizationWidget(
                        deviceWidthBreak = deviceWidthBreak,
                        downloadableRecommendations = recommendations,
                        listener = homeFeedViewModelListener,
                        logoType = logoType,
                        themeProvider = themeProvider
                    )

                    return if (recoWidget != null) {
                        // The personalization widget is inserted as its own group at the same row
                        // index used by insertPersonalizationRows, keeping widget order and row
                        // descriptions aligned.
                        widgetsByRow.insertAt(recommendations.index, listOf(recoWidget)).flatten()
                    } else {
                        widgets
                    }
                }

            else -> {
                return widgets
            }
        }
        return widgets
    }

    private fun insertPersonalizationRows(
        recommendations: DownloadableRecommendations,
        rows: List<List<HomeFeedWidgetLayoutDescription>>,
        widgets: List<HomeFeedWidgetViewModel>,
    ): List<List<HomeFeedWidgetLayoutDescription>> {
        when (recommendations) {
            is DownloadableRecommendations.Value -> {
                // More widgets than the rows lay out means a personalization widget was inserted.
                val laidOutWidgetCount = rows.sumOf { it.size }
                if (widgets.size > laidOutWidgetCount) {
                    // Defaults to the widget count past the end, so an insertion index beyond the
                    // last row places the personalization widget last.
                    var personalizationWidgetIndex = laidOutWidgetCount
                    var widgetCount = 0
                    return rows.mapIndexed { index, row ->
                        if (index == recommendations.index) {
                            personalizationWidgetIndex = widgetCount
                        }
                        widgetCount += row.size
                        // Every row at or after the insertion point shifts its widget indices and
                        // belowOf references by one, since the personalization widget is inserted
                        // before them in the widget list.
                        if (index >= recommendations.index) {
                            row.map { widget ->
                                widget.copy(
                                    index = widget.index + 1,
                                    belowOf = widget.belowOf?.let { it + 1 },
                                )
                            }
                        } else {
                            row
                        }
                    }.insertAt(
                        index = recommendations.index,
                        item = listOf(HomeFeedWidgetLayoutDescription(
                            index = personalizationWidgetIndex,
                            left = 0,
                            width = 100,
                            includeHorizontalEdgeSpace = false,
                            edges = HomeFeedWidgetLayoutDescription.Edges(
                                top = personalizationWidgetIndex == 0,
                                bottom = recommendations.index >= rows.size,
                                left = false,
                                right = false,
                            ),
                            belowOf = null,
                        )),
                    )
                }
            }
            else -> return rows
        }

        return rows
    }

    private fun adjustRowEdges(rows: List<List<HomeFeedWidgetLayoutDescription>>): List<List<HomeFeedWidgetLayoutDescription>> {
        // Only first-row widgets not stacked below another widget get a top edge.
        rows.firstOrNull()?.forEach { widget ->
            widget.edges = widget.edges.copy(top = widget.belowOf == null)
        }
        // Every row but the last loses its bottom edge, leaving bottom edges only on the final
        // row.
        rows.takeIf { it.isNotEmpty() }?.take(rows.size - 1)?.forEach { row ->
            row.forEach { widget ->
                widget.edges = widget.edges.copy(bottom = false)
            }
        }
        return rows
    }

    companion object
}
