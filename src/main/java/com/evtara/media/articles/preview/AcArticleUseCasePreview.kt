package com.evtara.media.articles.preview

import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.usecase.AcArticleUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.datasources.DataState
import korlibs.time.DateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Emits one ready data state with fixed sample content and then completes; the related articles
 * and width inputs are ignored.
 */
internal class AcArticleUseCasePreview : AcArticleUseCase {
    override fun getArticleData(
        articleId: String,
        relatedArticles: List<AcRelatedArticle>,
        advertisementPathOverride: String?,
        bodyContentWidth: Flow<Float>,
    ): Flow<DataState<ArticleViewData, Throwable>> =
        flowOf(
            DataState.data(
                ArticleViewData(
                    articleId = articleId,
                    categoryTitle = "NHL | Toronto Maple Leafs",
                    categoryImageUrlRegular = "https://images.sports.example/ImageProvider/AssetImage?seoId=166-nhl-mapleleafs",
                    categoryImageUrlHighContrast = "http://images.sports.example/ImageProvider/AssetImage?seoid=nhl-mapleleafs-alt",
                    articleTitle = "Maple leafs lose Stanley cup finals cup to Canadiens in 4",
                    publishedDate = DateTime.nowLocal(),
                    authors = emptyList(),
                    bodyContent = flowOf(emptyList()),
                    keywords = emptyList(),
                    upNextArticles = flowOf(emptyList()),
                    articleUrl = "https://www.sports.example/nhl/toronto-maple-leafs-place-player-on-long-term-injured-reserve-1.2039932",
                ),
            ),
        )
}
