package com.welredor.android.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welredor.android.common.isClientError
import com.welredor.android.event.db.model.EventEntity
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Sends stored events to the collector in batches. A batch leaves the store once the collector has
 * taken it, or refused it with a 4xx (sending it again can't succeed); otherwise it stays for the
 * next try.
 */
internal class EventPublisher(
    private val store: EventStore,
    private val client: OkHttpClient,
    private val url: HttpUrl,
    private val apiKey: String,
    moshi: Moshi,
) {
    private val adapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    /** Returns how many events left the store. */
    fun publish(aliases: Map<String, String>): Int {
        var sent = 0
        // Loops until the store is empty, so events added while sending also go out in later
        // batches.
        while (true) {
            val batch = store.unpublished()
            if (batch.isEmpty()) return sent
            val body = adapter.toJson(mapOf("aliases" to aliases, "events" to batch.map(::toJson)))
            // The API key goes in the X-Api-Key header of every batch.
            val request = Request.Builder().url(url).header("X-Api-Key", apiKey)
                .post(body.toRequestBody("application/json".toMediaType())).build()
            // A network failure or a non-2xx, non-4xx answer throws, and the batch stays stored.
            // Success or a 4xx falls through, and the batch is removed.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful && !response.code.isClientError()) throw IOException("Collector answered ${response.code}")
            }
            // Removes by id, so events added during the request stay in the store.
            store.markPublished(batch.map { it.id })
            sent += batch.size
        }
    }

    private fun toJson(event: EventEntity): Map<String, Any?> = mapOf(
        "id" to event.id,
        "name" to event.name,
        "time" to event.time.time,
        "view_id" to event.visitId,
        "session_id" to event.sessionId,
        "user_id" to event.userId,
        "properties" to event.properties,
    )
}
