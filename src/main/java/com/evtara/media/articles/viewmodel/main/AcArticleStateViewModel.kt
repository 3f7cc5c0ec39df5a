package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.viewmodel.author.AcAuthorViewModel
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel
import com.evtara.media.articles.viewmodel.correction.AcCorrectionItemViewModel
import com.evtara.media.articles.viewmodel.hero.AcHeroCarouselItemViewModel
import com.evtara.media.articles.viewmodel.shared.AcSelectableImageContent
import com.evtara.media.articles.viewmodel.trust.AcTrustFooterViewModel
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel
import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel
import com.evtara.media.articles.viewmodel.video.AcVideoItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Sealed so screens can switch exhaustively over Loading, Error and Data; a new state must be
 * handled everywhere.
 */
sealed interface AcArticleStateViewModel : VMDViewModel, VMDIdentifiableContent {
    interface Loading : AcArticleStateViewModel {
        val accessibilityText: String
    }

    interface Error : AcArticleStateViewModel {
        val image: VMDImageViewModel
        val message: VMDTextViewModel
        val retryButton: VMDButtonViewModel<VMDTextContent>
        val carouselPlaceholderImage: VMDImageViewModel
    }

    interface Data : AcArticleStateViewModel {
        fun setIsVideoActive(isVideoActive: Boolean)
        fun setSelectedVideo(clipId: String)
        fun onArticleShared(sharePlatform: String)
        fun onArticleNonFatal(error: Throwable)
        /**
         * Takes a flow rather than a value so the playing clip id can keep updating; null means
         * nothing is playing.
         */
        fun setPlayingVideo(clipIdFlow: Flow<String?>)

        val videoItems: VMDListViewModel<AcVideoItemViewModel>
        val upNext: VMDListViewModel<AcUpNextItemViewModel>
        val upNextLabel: VMDTextViewModel
        val title: VMDTextViewModel
        val heroCarousel: VMDListViewModel<AcHeroCarouselItemViewModel>
        /**
         * Nullable, so null is a third state apart from true and false.
         */
        val autoPlayEnabled: Boolean?
        val selectedVideo: AcSelectedVideoItemViewModel?
        val playingVideoId: String?
        val authors: VMDListViewModel<AcAuthorViewModel>
        val publishedDate: VMDTextViewModel
        val publishedDateAccessibilityText: String
        val papiCollectionId: String?
        val body: VMDListViewModel<AcBodyContentViewModel>
        val shareButton: VMDButtonViewModel<VMDImageContent>
        val bookmarkButton: VMDButtonViewModel<AcSelectableImageContent>
        /**
         * A plain list rather than a VMDListViewModel, so it is fixed for the life of this state.
         */
        val corrections: List<AcCorrectionItemViewModel>
        val trustFooter: AcTrustFooterViewModel
        /**
         * Tells this article apart from others held at the same time, such as neighbouring pages.
         */
        val isCurrentArticle: Boolean
    }
}
