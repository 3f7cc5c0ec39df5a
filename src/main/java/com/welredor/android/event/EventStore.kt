package com.welredor.android.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welredor.android.event.db.model.EventEntity
import java.io.File

/**
 * Keeps tracked events in a JSON file until they are published, oldest first; past [limit] events
 * the oldest are dropped.
 */
internal class EventStore(private val file: File, moshi: Moshi, private val limit: Int = 1000) {
    private val adapter: JsonAdapter<List<EventEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventEntity::class.java))

    /**
     * Read once at construction. A missing file means no events, and malformed JSON makes
     * construction throw.
     */
    private val events: MutableList<EventEntity> =
        (if (file.exists()) adapter.fromJson(file.readText()) else null).orEmpty().toMutableList()

    @Synchronized
    fun add(event: EventEntity) {
        events += event
        // Drops from the front, e.g. 1001 events with limit 1000 loses the oldest one.
        if (events.size > limit) events.subList(0, events.size - limit).clear()
        save()
    }

    @Synchronized
    fun unpublished(max: Int = 100): List<EventEntity> = events.take(max)

    @Synchronized
    fun markPublished(ids: Collection<String>) {
        if (events.removeAll { it.id in ids }) save()
    }

    @Synchronized
    fun clear() {
        events.clear()
        // The next add writes a new file.
        file.delete()
    }

    private fun save() {
        val tmp = File(file.path + ".tmp")
        // Writes to a temporary file and then renames it, so an interrupted write leaves the
        // previous file whole.
        tmp.writeText(adapter.toJson(events))
        if (!tmp.renameTo(file)) throw java.io.IOException("Cannot write $file")
    }
}
