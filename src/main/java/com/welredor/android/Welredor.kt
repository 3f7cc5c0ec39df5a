package com.welredor.android

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.EventStore
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK: tracked events are stored, then sent to the collector in the background; the user's id
 * and aliases are kept across launches.
 */
class Welredor internal constructor(
    private val projectId: UUID,
    private val prefs: SharedPreferences,
    private val store: EventStore,
    private val publisher: EventPublisher,
    private val scheduler: Scheduler,
    private val logger: Logger,
    private val currentTime: () -> Long = System::currentTimeMillis,
) : WelredorSdk {

    /**
     * Keeps only the application context, so an Activity passed in isn't held by the SDK.
     */
    constructor(context: Context, projectId: UUID, apiKey: UUID) : this(context.applicationContext, projectId, apiKey, MOSHI)

    /**
     * The prefs and event file names include the project id, so each project keeps its own user
     * id, aliases and events.
     */
    private constructor(context: Context, projectId: UUID, apiKey: UUID, moshi: Moshi) : this(
        projectId,
        context.getSharedPreferences("welredor_$projectId", Context.MODE_PRIVATE),
        EventStore(File(context.filesDir, "welredor_events_$projectId.json"), moshi),
        moshi,
        apiKey,
    )

    private constructor(projectId: UUID, prefs: SharedPreferences, store: EventStore, moshi: Moshi, apiKey: UUID) : this(
        projectId,
        prefs,
        store,
        EventPublisher(store, OkHttpClient(), "${collectorUrl.trimEnd('/')}/v1/projects/$projectId/events".toHttpUrl(), apiKey.toString(), moshi),
        Schedulers.io(),
        Logger.Android(),
    )

    /**
     * A new id for each instance; it is never stored, so every launch starts a new session.
     */
    private val sessionId = UUID.randomUUID().toString()

    @Volatile
    private var viewId: String? = null

    private val gamTargeting = ConcurrentHashMap<String, List<String>>()

    /** Segments of the user; none until the project's queries have run. */
    @Volatile
    var currentSegments: List<String> = emptyList()
        private set

    /** Cohorts for ad targeting: the user's current segments. */
    val currentCohorts: List<String> get() = currentSegments

    /**
     * Empty when there are no segments; otherwise the segments go under "dfp".
     */
    override val currentActivations: Map<String, List<String>>
        get() = if (currentSegments.isEmpty()) emptyMap() else mapOf("dfp" to currentSegments)

    private val tracker = object : EventTracker {
        override fun track(eventName: String) = track(eventName, null)

        override fun track(eventName: String, properties: EventProperties?) {
            // The event is stored before sending, so a failed send leaves it in the store for the
            // next publish.
            store.add(
                EventEntity(
                    id = UUID.randomUUID().toString(),
                    name = eventName,
                    time = Date(currentTime()),
                    visitId = viewId,
                    sessionId = sessionId,
                    userId = currentUserId(),
                    properties = properties?.toMap().orEmpty(),
                )
            )
            publish()
        }
    }

    fun eventTracker(): EventTracker = tracker

    /** Replaces the user's aliases; they are sent with the next events. */
    fun setIdentity(aliases: List<Alias>) {
        // Each alias is stored as "tag=identity". aliases() splits at the first '=', so a tag must
        // not contain '='. Of several aliases with the same tag, only one is read back.
        prefs.edit().putStringSet(KEY_ALIASES, aliases.map { "${it.tag}=${it.identity}" }.toSet()).apply()
        publish()
    }

    /** Forgets the stored events, user id and aliases. */
    fun clearPersistentData(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        Completable.fromAction {
            store.clear()
            // commit writes at once on the scheduler thread, so onSuccess runs after the prefs are
            // cleared. The next currentUserId call creates a new id.
            prefs.edit().clear().commit()
        }.subscribeOn(scheduler).subscribe(onSuccess, onError)
    }

    override fun logger(): Logger = logger

    /**
     * Synchronized so two threads calling at once can't each create and store a different id.
     */
    @Synchronized
    override fun currentUserId(): String =
        prefs.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_USER_ID, it).apply() }

    override fun workspaceId(): String = projectId.toString()

    override fun viewId(): String? = viewId

    override fun sessionId(): String? = sessionId

    override fun recordGamTargeting(segments: List<String>) {
        gamTargeting["dfp"] = segments
    }

    /**
     * Runs the block on the calling thread and returns its result.
     */
    override fun <T> trackApiCall(function: ApiFunction, block: () -> T): T = block()

    private fun aliases(): Map<String, String> =
        prefs.getStringSet(KEY_ALIASES, emptySet()).orEmpty().associate { it.substringBefore('=') to it.substringAfter('=') }

    private fun publish() {
        // Runs on the scheduler. A failure is only logged, and unsent events stay in the store.
        Completable.fromAction { publisher.publish(aliases()) }
            .subscribeOn(scheduler)
            .subscribe({}, { logger.e(it) { "Events not sent, kept for the next try" } })
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_ALIASES = "aliases"

        internal val MOSHI: Moshi = Moshi.Builder().add(DateAdapter).add(KotlinJsonAdapterFactory()).build()

        /** Where events are sent: the collector, or a stand-in server while testing. */
        @JvmStatic
        var collectorUrl: String = System.getProperty("welredor.collector") ?: "http://127.0.0.1:8089/"
    }
}
