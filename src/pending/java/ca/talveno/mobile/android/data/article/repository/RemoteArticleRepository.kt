package ca.talveno.mobile.android.data.article.repository

import article.ArticleData2

import articlecontent.ArticleContent

import ca.talveno.mobile.android.data.api.article.ArticleService
import ca.talveno.mobile.android.data.article.entity.ArticleResponseData
import ca.talveno.mobile.android.data.article.mapper.ArticleMapper

import com.evtara.media.sdk.model.configuration.Configuration

import repository.ArticleRepository

import io.reactivex.Single

class RemoteArticleRepository(private val mArticleService: ArticleService, private val appConfiguration: Configuration?) : ArticleRepository {

    /**
     * The URL is resolved before subscription, so a request resolution failure throws at call time
     * rather than through the Single.
     */
    override fun getArticleContentById(request: ArticleContent.Request): Single<ArticleData2?> {
        val url = getRequestUrl(request)
        return mArticleService.getArticleContent(url)
                .map { getArticleEntity(it) }
    }

    /**
     * A fresh mapper per response; a null article in the response maps to a null result.
     */
    private fun getArticleEntity(articleResponseData: ArticleResponseData) =
            ArticleMapper().mapFrom(articleResponseData.articleData)

    /**
     * With no configuration, the base URL passed to resolveUrl is null.
     */
    private fun getRequestUrl(request: ArticleContent.Request): String =
            ArticleContent.Request.resolveUrl(appConfiguration?.dynamicUrls()?.url(), request)
}
