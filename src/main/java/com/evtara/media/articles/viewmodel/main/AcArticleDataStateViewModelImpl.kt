package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.coroutines.AcDispatchers
import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.AcBookmarkUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.author.AcAuthorViewModel
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel
import com.evtara.media.articles.viewmodel.correction.AcCorrectionItemViewModel
import com.evtara.media.articles.viewmodel.correction.AcCorrectionItemViewModelImpl
import com.evtara.media.articles.viewmodel.hero.AcHeroCarouselItemViewModel
import com.evtara.media.articles.viewmodel.shared.AcSelectableImageContent
import com.evtara.media.articles.viewmodel.trust.AcTrustFooterViewModelImpl
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel
import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel
import com.evtara.media.articles.viewmodel.video.AcVideoItemState
import com.evtara.media.articles.viewmodel.video.AcVideoItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import korlibs.time.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AcArticleDataStateViewModelImpl(
    coroutineScope: CoroutineScope,
    val articleViewData: ArticleViewData,
    relatedArticles: List<AcRelatedArticle>,
    isDark: Flow<Boolean>,
    isCurrentArticle: Flow<Boolean>,
    longDateFormat: String,
    acVMDViewModelFactory: AcVMDViewModelFactory,
    listener: AcMainNavigationListener,
    i18N: I18N,
    bookmarkUseCase: AcBookmarkUseCase,
    private val analyticsReceiver: AcAnalyticsReceiver,
    private val analyticsParentContext: BmAnalyticsContext?,
    override val papiCollectionId: String?,
    bookmarksEnabled: Boolean,
    val onBookmarkAdded: () -> Unit,
    val onArticleVideoStarted: () -> Unit,
    val brand: AcBrand,
) : BaseDataImpl(isCurrentArticleInitialValue = false, coroutineScope = coroutineScope), AcArticleStateViewModel.Data {
    /**
     * The delegate is lazy and starts as null, and it is also referenced by propertyMapping.
     * selectedVideo stays null until a clip id resolves to a video.
     */
    private val selectedVideoDelegate by lazy { emit<AcSelectedVideoItemViewModel?>(null, this, coroutineScope) }

    override var selectedVideo: AcSelectedVideoItemViewModel? by selectedVideoDelegate

    override val autoPlayEnabled = articleViewData.autoPlayEnabled

    private val videoActiveFlow = MutableStateFlow(false)

    override val heroCarousel: VMDListViewModel<AcHeroCarouselItemViewModel> = VMDComponents.List.empty<AcHeroCarouselItemViewModel>(coroutineScope) {
        elements = articleViewData.heroItems.map { heroItem ->
            acVMDViewModelFactory.createHeroCarouselItemViewModel(coroutineScope, heroItem, listener)
        }

        // The hero carousel is hidden whenever the article has videos, since those take its place,
        // and also when it has no hero items. The hidden check reads the elements assigned just
        // above.
        isHidden = articleViewData.videos.isNotEmpty() || this.elements.isEmpty()
    }

    /**
     * This starts on the first video so that a selected video exists before any tap. With no
     * videos it is empty, which matches nothing in the lookups below.
     */
    private val selectedClipIdFlow = MutableStateFlow(articleViewData.videos.firstOrNull()?.clipId.orEmpty())

    override val videoItems: VMDListViewModel<AcVideoItemViewModel> = VMDComponents.List.of(
        *articleViewData.videos
            .mapIndexed { index, video ->
                val videoStateFlow = createVideoItemStateFlow(selectedClipIdFlow, index)
                acVMDViewModelFactory.createVideoViewModel(
                    coroutineScope = coroutineScope,
                    video = video,
                    videoItemState = videoStateFlow,
                    navigationListener = listener,
                    onSelectedVideoChanged = { tappedVideo -> setSelectedVideo(tappedVideo.clipId) },
                )
            }
            .toTypedArray(),
        coroutineScope = coroutineScope,
    ) {
        // The video strip is only shown when there is more than one video to choose between.
        isHidden = articleViewData.videos.size <= 1
    }

    override val title: VMDTextViewModel = VMDComponents.Text.withContent(articleViewData.articleTitle.orEmpty(), coroutineScope) {
        isHidden = articleViewData.articleTitle.isNullOrBlank()
    }

    override val authors: VMDListViewModel<AcAuthorViewModel> = VMDComponents.List.empty<AcAuthorViewModel>(coroutineScope) {
        // Author view models that report themselves hidden are dropped, so the list hides when
        // none remain visible.
        elements = articleViewData.authors.mapNotNull { author ->
            val viewModel = acVMDViewModelFactory.createAuthorViewModel(coroutineScope, author, listener)
            viewModel.takeUnless { it.isHidden }
        }
        isHidden = this.elements.isEmpty()
    }

    /**
     * A missing date gives an empty string. It is still passed to the accessibility text below,
     * while the visible date is hidden.
     */
    private val formattedPublishedDate = articleViewData.publishedDate?.let { DateFormat(longDateFormat).format(it) } ?: ""

    override val publishedDate: VMDTextViewModel = VMDComponents.Text.withContent(formattedPublishedDate, coroutineScope) {
        isHidden = articleViewData.publishedDate == null
    }

    override val publishedDateAccessibilityText = i18N.t(
        AcKWordTranslation.AC_ACCESSIBILITY_PUBLISHED,
        "time" to formattedPublishedDate
    )

    override val shareButton: VMDButtonViewModel<VMDImageContent> = VMDComponents.Button.withImage(
        AcImageResource.SHARE_ICON,
        coroutineScope,
        i18N.get(AcKWordTranslation.AC_SHARE)
    ) {
        val articleUrl = articleViewData.articleUrl

        isHidden = articleUrl.isNullOrEmpty()

        // The share action is set only for a non-null URL. An empty URL still gets an action, but
        // the button is hidden.
        if (articleUrl != null) {
            actionBlock = {
                listener.shareArticle(
                    articleTitle = articleViewData.articleTitle.orEmpty(),
                    url = articleUrl
                )
            }
        }
    }

    override val bookmarkButton: VMDButtonViewModel<AcSelectableImageContent> = VMDButtonViewModelImpl(
        coroutineScope,
        AcSelectableImageContent(
            image = AcImageResource.BOOKMARK_ICON,
            selected = false,
            contentDescription = i18N.get(AcKWordTranslation.AC_BOOKMARK_BUTTON_ACCESSIBILITY)
        )
    ).apply {
        // The icon's selected state and accessibility text follow the bookmark flow. The initial
        // content above is shown only until the flow emits.
        val content = bookmarkUseCase.isBookmarkedFlow(articleViewData.articleId)
            .map { isBookmarked ->
                AcSelectableImageContent(
                    image = AcImageResource.BOOKMARK_ICON,
                    selected = isBookmarked,
                    contentDescription = if (isBookmarked) {
                        i18N.get(AcKWordTranslation.AC_UNBOOKMARK_BUTTON_ACCESSIBILITY)
                    } else {
                        i18N.get(AcKWordTranslation.AC_BOOKMARK_BUTTON_ACCESSIBILITY)
                    }
                )
            }

        bindContent(content)

        isHidden = !bookmarksEnabled

        // The toggle runs on the IO dispatcher. isBookmarked is read after the toggle, so the
        // analytics event and callback fire only when the article ends up bookmarked, not when it
        // is removed.
        actionBlock = {
            coroutineScope.launch(AcDispatchers.IO) {
                BookmarkToggleAction(bookmarkUseCase, this@AcArticleDataStateViewModelImpl)()
            }
        }
    }

    override val body: VMDListViewModel<AcBodyContentViewModel> = VMDComponents.List.empty<AcBodyContentViewModel>(coroutineScope) {
        bindElements(articleViewData.bodyContent.map {
            createBodyContentViewModels(
                viewDataList = it,
                acVMDViewModelFactory = acVMDViewModelFactory,
                coroutineScope = coroutineScope,
                isDark = isDark,
                listener = listener,
                parent = this@AcArticleDataStateViewModelImpl
            )
        })
    }

    override val upNextLabel: VMDTextViewModel = VMDComponents.Text.withContent(
        i18N.get(AcKWordTranslation.AC_UP_NEXT).uppercase(),
        coroutineScope
    )

    override val upNext: VMDListViewModel<AcUpNextItemViewModel> = VMDComponents.List.empty<AcUpNextItemViewModel>(coroutineScope) {
        bindElements(articleViewData.upNextArticles.map {
            createUpNextItemViewModels(
                viewDataList = it,
                acVMDViewModelFactory = acVMDViewModelFactory,
                coroutineScope = coroutineScope,
                relatedArticles = relatedArticles,
                parent = this@AcArticleDataStateViewModelImpl,
                listener = listener,
            )
        })

        // The list starts hidden and becomes visible only once upNextArticles emits a non-empty,
        // non-null list.
        isHidden = true
        bindHidden(articleViewData.upNextArticles.map(Collection<*>::isNullOrEmpty))
    }

    override val corrections: List<AcCorrectionItemViewModel> = articleViewData.trustProject?.corrections?.map { correctionData ->
        AcCorrectionItemViewModelImpl(coroutineScope, correctionData, i18N)
    } ?: emptyList()

    override val trustFooter = AcTrustFooterViewModelImpl(coroutineScope, listener, i18N, articleViewData.trustProject?.footer, brand)

    /**
     * selectedVideo is registered under its property name on top of the parent mapping, so changes
     * through its delegate are published like the inherited properties.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("selectedVideo", selectedVideoDelegate)
        }
    }

    override val identifier = articleViewData.articleId

    init {
        bindIsCurrentArticle(isCurrentArticle)
        // The selected clip id is turned into a selected-video view model. Ids that match no video
        // are dropped, so selectedVideo keeps its last value instead of becoming null, and that is
        // why the later non-null assertion holds.
        bindSelectedVideo(
            selectedClipIdFlow
                .map { clipId -> articleViewData.videos.firstOrNull { it.clipId == clipId } }
                .filter { it != null }
                .map { video ->
                    acVMDViewModelFactory.createSelectedVideoItemViewModel(coroutineScope, video!!, articleViewData.videos.map { it.clipId }, listener, analyticsContext())
                }
        )
        // Every time isCurrentArticle emits true, a new article-shown event is sent, so returning
        // to the article tracks it again.
        coroutineScope.launch {
            isCurrentArticle.collect {
                if (it) {
                    trackArticleShown()
                }
            }
        }
    }

    internal fun trackArticleShown() {
        analyticsReceiver.onArticleShown(analyticsContext())
    }

    override fun onArticleNonFatal(error: Throwable) {
        analyticsReceiver.onArticleNonFatal(error, mapOf("articleId" to analyticsContext().id))
    }

    override fun onArticleShared(sharePlatform: String) {
        analyticsReceiver.onArticleShared(analyticsContext(), sharePlatform)
    }

    /**
     * onArticleVideoStarted is called on every update, including when the video becomes inactive.
     */
    override fun setIsVideoActive(isVideoActive: Boolean) {
        videoActiveFlow.value = isVideoActive
        onArticleVideoStarted()
    }

    override fun setSelectedVideo(clipId: String) {
        selectedClipIdFlow.value = clipId
    }

    override fun setPlayingVideo(clipIdFlow: Flow<String?>) {
        updateProperty(this::playingVideoId, clipIdFlow)
    }

    /**
     * This yields the third dot-separated segment only when the id has at least three segments,
     * and limit 3 keeps any further dots inside it. "a.b.c.d" gives "c.d", and "a.b" gives null.
     */
    private fun getArticleIdSegment(articleId: String): String? = articleId.split(".", limit = 3).let {
        if (it.size == 3) it.last() else null
    }

    private fun createVideoItemStateFlow(selectedVideoClipIdFlow: Flow<String>, position: Int): Flow<AcVideoItemState> {
        // Each list item's state comes from the selected clip and whether a video is active. With
        // no active video, every item is NOT_PLAYING, whatever clip is selected.
        return combine(selectedVideoClipIdFlow, videoActiveFlow) { selectedClipId: String, isVideoActive: Boolean ->
            if (!isVideoActive) {
                AcVideoItemState.NOT_PLAYING
            } else {
                val selectedIndex = articleViewData.videos.indexOfFirst { it.clipId == selectedClipId }
                when {
                    // A selected clip id that matches no video, including the empty id used when
                    // there are no videos, leaves every item NOT_PLAYING.
                    selectedIndex == -1 -> AcVideoItemState.NOT_PLAYING
                    selectedIndex == position -> AcVideoItemState.PLAYING
                    // The item right after the selected one is UP_NEXT. For example, with clip
                    // index 1 selected, position 1 is PLAYING, position 2 is UP_NEXT, and
                    // positions 0 and 3 are NOT_PLAYING.
                    selectedIndex == position - 1 -> AcVideoItemState.UP_NEXT
                    else -> AcVideoItemState.NOT_PLAYING
                }
            }
        }
    }

    private fun bindSelectedVideo(selectedVideoFlow: Flow<AcSelectedVideoItemViewModel?>) {
        updateProperty(this::selectedVideo, selectedVideoFlow)
    }

    /**
     * This builds a new context on each call. Authors with null or empty names are skipped, and
     * the rest are joined with ", ". Empty keywords are sent as null.
     */
    fun analyticsContext(): AcAnalyticsContext.ArticleContext = AcAnalyticsContext.ArticleContext(
        parentContext = analyticsParentContext,
        id = articleViewData.articleId,
        author = articleViewData.authors.mapNotNull { it.fullName?.ifEmpty { null } }.joinToString(", "),
        version = getArticleIdSegment(articleViewData.articleId),
        source = articleViewData.source,
        title = articleViewData.articleTitle,
        publishingDate = articleViewData.publishedDate?.let { DateFormat(ANALYTICS_PUBLISHED_DATE_TIME_FORMAT).format(it) },
        mainSectionId = articleViewData.mainSectionId,
        papiCollectionId = papiCollectionId,
        articleUrl = articleViewData.articleUrl,
        videosEmbedded = articleViewData.videosEmbedded,
        keywords = articleViewData.keywords.ifEmpty { null },
    )

    private companion object {
        // This pattern is used for the analytics published date only, while the displayed date
        // uses longDateFormat.
        @Deprecated(message = "To be removed")
        const val ANALYTICS_PUBLISHED_DATE_TIME_FORMAT = "yyyy-MM-ddTHH:mm:ss.SSSXXX"
    }
}

private fun createBodyContentViewModels(
    viewDataList: List<ArticleViewData.BodyContent>,
    acVMDViewModelFactory: AcVMDViewModelFactory,
    coroutineScope: CoroutineScope,
    isDark: Flow<Boolean>,
    listener: AcMainNavigationListener,
    parent: AcArticleDataStateViewModelImpl,
): List<AcBodyContentViewModel> = viewDataList.mapIndexed { index, bodyContent ->
    acVMDViewModelFactory.createBodyContentItemViewModel(coroutineScope, bodyContent, isDark, index, listener, parent.analyticsContext())
}

/**
 * Keeps the first of each article id, in order.
 */
private fun createUpNextItemViewModels(
    viewDataList: List<ArticleViewData.UpNextArticle>,
    acVMDViewModelFactory: AcVMDViewModelFactory,
    coroutineScope: CoroutineScope,
    relatedArticles: List<AcRelatedArticle>,
    parent: AcArticleDataStateViewModelImpl,
    listener: AcMainNavigationListener,
): List<AcUpNextItemViewModel> = viewDataList.distinctBy { it.articleId }.map {
    acVMDViewModelFactory.createUpNextItemViewModel(coroutineScope, it, relatedArticles, parent.analyticsContext(), listener::navigateToArticleDetail)
}
