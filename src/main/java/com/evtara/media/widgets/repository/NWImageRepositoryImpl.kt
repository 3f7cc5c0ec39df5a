package com.evtara.media.widgets.repository

import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
internal class NWImageRepositoryImpl(
    @Named("HTTP_CLIENT") private val client: HttpClient,
): NWImageRepository {

    override suspend fun fetchImageData(url: String): ByteArray? {
        // Any exception from the request or from reading the body becomes null rather than
        // reaching the caller.
        return try {
            client.request {
                url(url)
            }.readBytes()
        } catch (e: Exception) {
            null
        }
    }
}
