package com.evtara.media.articles.usecase.personalization

import com.evtara.media.articles.repository.AcPapiTokenRepository
import com.evtara.media.articles.repository.AcPersonalizedRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Single

@Single
internal class AcPersonalizedUseCaseImpl(
    internal val personalizedRepository: AcPersonalizedRepository,
    private val papiTokenRepository: AcPapiTokenRepository,
) : AcPersonalizedUseCase {

    /**
     * transformLatest cancels the in-flight fetch whenever a new token arrives, so results are
     * only ever emitted for the latest token. Every item gets the same collection id from the
     * enclosing response.
     */
    override fun getPapiSuggestedArticles(articleId: String): Flow<DataState<List<AcPersonalizedSuggestedArticleData>, Throwable>> =
        papiTokenRepository.papiToken.transformLatest { auth ->
            emitAll(personalizedRepository.fetchSuggestedArticles(articleId, auth).mapValue { response ->
                response.recommendations.map { recommendation ->
                    AcPersonalizedSuggestedArticleData(
                        recommendation.articleId,
                        recommendation.desc.thumbnail,
                        recommendation.desc.contentName,
                        recommendation.type,
                        response.collection.id,
                    )
                }
            })
        }
}
