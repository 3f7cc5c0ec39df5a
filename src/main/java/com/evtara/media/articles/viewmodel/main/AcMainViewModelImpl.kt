package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.resource.AcTextStyleResource
import com.evtara.media.articles.usecase.AcArticleUseCase
import com.evtara.media.articles.usecase.AcFontSizeUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.toast.AcToastContent
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan
import com.dralanor.trikot.viewmodels.declarative.properties.VMDSpanStyleResourceTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

class AcMainViewModelImpl(
    coroutineScope: CoroutineScope,
    private val navigationData: AcMainNavigationData,
    private val parentAnalyticsContext: BmAnalyticsContext?,
    private val navigationListener: AcMainNavigationListener,
    private val isDark: Flow<Boolean>,
    private val acVMDViewModelFactory: AcVMDViewModelFactory,
    private val acArticleUseCase: AcArticleUseCase,
    acFontSizeUseCase: AcFontSizeUseCase,
    private val analyticsReceiver: AcAnalyticsReceiver,
    private val i18N: I18N,
    private val onArticleVideoStarted: () -> Unit
) : BaseAcMainViewModelImpl(
    0,
    acFontSizeUseCase.fontSize,
    null,
    coroutineScope
), AcMainViewModel {
    private val bodyContentWidth = MutableStateFlow(0f)
    private val currentArticleIndexFlow = MutableStateFlow(currentArticleIndex)

    private val relatedArticles = navigationData.relatedArticles

    private data class ArticleIdAndDataFlow(
        val id: String,
        val papiCollectionId: String?,
        val retryableDataFlow: RetryableDataFlow<ArticleViewData>
    )

    private val articleIdsAndDataFlows = MutableStateFlow(
        listOf(
            ArticleIdAndDataFlow(
                navigationData.articleId,
                navigationData.papiCollectionId,
                createArticleDataFlow(navigationData.articleId, navigationData.relatedArticles)
            )
        )
    )

    /**
     * Emits the id at the current index, or null while it is out of range; each state view model
     * compares it with its own id to know whether it is the shown page.
     */
    private val currentArticleAndIndexFlow = combine(
        currentArticleIndexFlow, articleIdsAndDataFlows
    ) { index, dataFlowList ->
        dataFlowList.getOrNull(index)?.id
    }

    /**
     * Seeded with one view model built from the first article's current state, so the pager has an
     * element before dataStatesFlow first emits.
     */
    private val stateViewModels =
        MutableStateFlow<List<AcArticleStateViewModel>>(
            articleIdsAndDataFlows.value.map {
                acVMDViewModelFactory.createArticleStateViewModel(
                    it.id,
                    coroutineScope,
                    it.retryableDataFlow.value,
                    relatedArticles,
                    isDark,
                    currentArticleAndIndexFlow.map { index -> index == it.id },
                    navigationListener,
                    { retryArticleDataFlow(it) },
                    this::showBookmarkAddedToast,
                    analyticsReceiver,
                    parentAnalyticsContext,
                    it.papiCollectionId
                )
            }
        )

    private val toastMessageFlow = MutableStateFlow<AcToastContent?>(null)
    override val toastMessage: MutableStateFlow<AcToastContent?> = toastMessageFlow

    override val articles: VMDListViewModel<AcArticleStateViewModel> = VMDComponents.List.empty(
        coroutineScope
    ) {
        bindStateViewModels(this)
    }

    init {
        bindCurrentArticleIndex(currentArticleIndexFlow)
        bindAcFontSize(acFontSizeUseCase.fontSizeFlow)
        // Only a data-state view model provides an analytics context; loading, error or a missing
        // index yield null.
        bindCurrentAnalyticsContext(combine(currentArticleIndexFlow, stateViewModels) { index, viewModels ->
            (viewModels.getOrNull(index) as? AcArticleDataStateViewModelImpl)?.analyticsContext()
        })

        // flatMapLatest drops the combine built for the old list and rebuilds it for the new one,
        // so added articles are observed and the old subscriptions end.
        val dataStatesFlow = articleIdsAndDataFlows.flatMapLatest { dataFlowList ->
            combine(dataFlowList.map { dataFlow -> dataFlow.retryableDataFlow.map { dataFlow } }) {
                it.toList()
            }
        }

        // collect() with no action only drives appendUpNextArticle; the scope keeps it running for
        // the view model's lifetime.
        coroutineScope.launch {
            combine(
                currentArticleIndexFlow,
                dataStatesFlow,
                ::appendUpNextArticle
            ).collect()
        }

        coroutineScope.launch {
            dataStatesFlow
                .collect {
                    stateViewModels.value = buildViewModels(it)
                }
        }
    }

    override val navigationBar =
        acVMDViewModelFactory.createNavigationBarViewModel(
            coroutineScope,
            currentArticleIndexFlow.flatMapLatest { articleIndex ->
                articleIdsAndDataFlows.transformLatest { list ->
                    emitAll(list[articleIndex].retryableDataFlow)
                }
            },
            isDark,
            navigationListener::navigateBack
        )

    private suspend fun appendUpNextArticle(
        index: Int, dataFlowsList: List<ArticleIdAndDataFlow>
    ) {
        // Only append on last article
        if (index != dataFlowsList.size - 1) {
            return
        }

        // Find the first upNext article in the list which isn't already part of the article id flows
        val articleIds = dataFlowsList.map { d -> d.id }
        // Stops when the last article has no loaded data yet; the combine re-runs when its state
        // changes, so appending waits for the fetch to finish instead of being skipped for good.
        val articleViewData: ArticleViewData = dataFlowsList.lastOrNull()?.retryableDataFlow?.value?.value() ?: return
        val upNextArticle = articleViewData.upNextArticles?.firstOrNull()?.firstOrNull { upNext ->
            !articleIds.contains(upNext.articleId)
        } ?: return

        // Appending replaces the list, which re-triggers dataStatesFlow and this same combine; the
        // new article is not last until the user moves to it, so only one up-next article is added
        // per step forward.
        articleIdsAndDataFlows.value += ArticleIdAndDataFlow(
            upNextArticle.articleId,
            upNextArticle.papiCollectionId,
            createArticleDataFlow(
                upNextArticle.articleId,
                relatedArticles.filter { !articleIds.contains(it.id) }
            )
        )
    }

    private fun bindStateViewModels(viewModel: VMDListViewModelImpl<AcArticleStateViewModel>) {
        viewModel.bindElements(stateViewModels)
    }

    private fun buildViewModels(
        dataFlows: List<ArticleIdAndDataFlow>
    ): List<AcArticleStateViewModel> {
        // Output has one view model per article, by index, so the list binding and the index-based
        // lookups stay aligned.
        return dataFlows.mapIndexed { index, dataFlow ->
            // Keep the existing view model while its type still matches the current data state
            val stateViewModel = stateViewModels.value.getOrNull(index)
            val state = dataFlow.retryableDataFlow.value
            // Any loaded data, including data kept while refreshing, counts as Data, so a refresh
            // doesn't swap a shown article back to a loading view.
            if ((stateViewModel is AcArticleStateViewModel.Data && state.hasData()) ||
                (stateViewModel is AcArticleStateViewModel.Loading && state is DataState.Pending) ||
                (stateViewModel is AcArticleStateViewModel.Error && state is DataState.Error)
            ) {
                stateViewModel
            } else {
                acVMDViewModelFactory.createArticleStateViewModel(
                    dataFlow.id,
                    coroutineScope,
                    state,
                    relatedArticles,
                    isDark,
                    currentArticleAndIndexFlow.map { index -> index == dataFlow.id },
                    navigationListener,
                    { retryArticle(dataFlow) },
                    this::showBookmarkAddedToast,
                    analyticsReceiver,
                    parentAnalyticsContext,
                    dataFlow.papiCollectionId
                )
            }
        }
    }

    private fun createArticleDataFlow(
        articleId: String,
        relatedArticles: List<AcRelatedArticle>
    ) =
        RetryableDataFlow(coroutineScope) {
            fetchArticleData(articleId, relatedArticles)
        }

    private fun fetchArticleData(
        articleId: String,
        relatedArticles: List<AcRelatedArticle>
    ) = acArticleUseCase.getArticleData(
        articleId = articleId,
        relatedArticles = relatedArticles,
        advertisementPathOverride = navigationData.advertisementPathOverride,
        bodyContentWidth = bodyContentWidth
    )

    private fun showBookmarkAddedToast() {
        val location = i18N.get(AcKWordTranslation.AC_BOOKMARK_ADDED_LOCATION)
        val toastMessage =
            i18N.t(AcKWordTranslation.AC_BOOKMARK_ADDED_MESSAGE, "location" to location)
        // The span covers the location word inside the translated message, e.g. location
        // "Bookmarks" at index 10 spans 10 to 19. If the translation lacks the word, indexOf gives
        // -1 and the range starts at -1.
        val locationLocation = toastMessage.indexOf(location)

        val toastContent = AcToastContent(
            image = VMDComponents.Image.local(
                AcImageResource.BOOKMARK_FILLED_ICON_SMALL,
                coroutineScope
            ),
            message = VMDComponents.Text.withSpans(
                toastMessage,
                listOf(
                    VMDRichTextSpan(
                        IntRange(locationLocation, locationLocation + location.length),
                        VMDSpanStyleResourceTransform(AcTextStyleResource.BOOKMARKS_LOCATION)
                    )
                ),
                coroutineScope
            ),
            dismiss = this::clearToast
        )

        toastMessageFlow.value = toastContent
        // Each toast starts its own 5 s timer; an earlier timer can clear a newer toast shown
        // within those 5 s.
        coroutineScope.launch {
            delay(5000L)
            toastMessageFlow.value = null
        }

    }

    private fun clearToast() {
        toastMessageFlow.value = null
    }

    private fun retryArticle(dataFlow: ArticleIdAndDataFlow) {
        retryArticleDataFlow(dataFlow)
    }

    private fun retryArticleDataFlow(dataFlow: ArticleIdAndDataFlow) {
        dataFlow.retryableDataFlow.retry()
    }

    override fun onArticleShared(sharePlatform: String) {
        // Only a data-state article handles sharing; loading or error pages ignore it.
        stateViewModels.value.getOrNull(currentArticleIndex)
            ?.let { (it as? AcArticleStateViewModel.Data)?.onArticleShared(sharePlatform) }
    }

    override fun setArticleIndex(index: Int) {
        // Out-of-range indices are ignored, so the current index always points to an existing
        // article.
        if (index < 0 || index >= articleIdsAndDataFlows.value.size) return
        currentArticleIndexFlow.value = index
    }

    override fun setBodyContentWidth(width: Float) {
        bodyContentWidth.value = width
    }
}
