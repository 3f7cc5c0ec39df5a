package com.evtara.media.articles.network

import com.evtara.media.articles.model.PersonalizedSuggestedArticlesResponse
import com.evtara.media.articles.repository.AcEnvironmentRepository
import com.dralanor.trikot.http.HttpConfiguration
import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
internal class PersonalizedApi(
    @Named("ARTICLE") httpClient: HttpClient,
    environmentRepository: AcEnvironmentRepository,
    @Named("BRAND_CODE") private val brandCode: String,
) {
    /**
     * The injected client is copied with this block, so the shared "ARTICLE" client keeps its own
     * settings and only this copy throws on non-2xx responses.
     */
    private val httpClient = httpClient.config(clientConfigBlock())
    /**
     * Environment and base URL are read once at construction; a later environment switch is not
     * seen by this instance.
     */
    private val environment = environmentRepository.currentEnvironment
    private val papiBaseUrl = environment.acPapiBaseUrl

    internal suspend fun fetchSuggestedArticles(articleId: String, token: String): PersonalizedSuggestedArticlesResponse {
        val response = httpClient.get(
            urlString = "$papiBaseUrl/${brandCode.uppercase()}/RELATED/ARTICLES/MORELIKETHIS",
        ) {
            accept(ContentType.Application.Json)
            parameter("articleId", articleId)
            parameter("level", "COMPLETE")
            bearerAuth(token)
        }
        // The body is decoded here with the shared trikot Json, not through content negotiation,
        // so the lenient settings installed on the client do not apply to this response.
        return HttpConfiguration.json.decodeFromString(
            PersonalizedSuggestedArticlesResponse.serializer(),
            response.bodyAsText(),
        )
    }

    companion object
}
