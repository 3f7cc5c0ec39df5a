package com.welredor.android.debug

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.Date

/**
 * A thread-safe, queue based implementation of [DebugActionProvider] and [DebugActionRecorder]
 *
 * Items are queued in a buffer, newest first, and every change is emitted as a list on [debugActions]
 */
internal class QueueingDebugAction(
    isOverlay: Boolean,
    private val currentTimeFunc: () -> Long,
) : DebugActionRecorder, DebugActionProvider {

    /**
     * 500 is only the deque's starting capacity, not a limit on how many actions it holds.
     */
    private val recentActions = ArrayDeque<DebugAction>(500)

    private val channel =
        if (isOverlay) {
            // Overlay mode buffers up to 500 pending lists so a slow collector still sees each
            // change. Beyond that the oldest pending list is dropped, so send never suspends.
            Channel<List<DebugAction>>(capacity = 500, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        } else {
            // A rendezvous channel with DROP_OLDEST acts as conflated. Only the newest pending
            // list is kept, and send never suspends.
            Channel(Channel.RENDEZVOUS, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
    /**
     * receiveAsFlow hands each list to just one collector, so several collectors would split the
     * emissions between them.
     */
    override val debugActions: Flow<List<DebugAction>> = channel.receiveAsFlow()

    override suspend fun onAdRequestTargeted(
        provider: String,
        cohortsAttached: List<String>,
    ) {
        channel.send(
            recentActions
                .withAddedItem(AdRequest(provider, cohortsAttached, Date(currentTimeFunc()))),
        )
    }

    override suspend fun onCohortsUpdated(currentCohorts: List<String>) {
        channel.send(
            recentActions
                .withAddedItem(CohortUpdate(currentCohorts, Date(currentTimeFunc()))),
        )
    }

    override suspend fun onEventsPublished(events: List<EventPublished>) {
        // Each event sends its own snapshot. In non-overlay mode the earlier snapshots of a batch
        // may be replaced before collection, but the last one still contains every event.
        events.forEach {
            channel.send(
                recentActions
                    .withAddedItem(it),
            )
        }
    }

    override suspend fun onEventsTracked(events: List<EventTracked>) {
        events.forEach {
            channel.send(
                recentActions
                    .withAddedItem(it),
            )
        }
    }

    override suspend fun onIdentification(
        alias: String,
        tag: String,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult,
    ) {
        channel.send(
            recentActions
                .withAddedItem(
                    Identification(
                        tag = tag,
                        alias = alias,
                        expiry = expiry,
                        priority = priority,
                        time = Date(currentTimeFunc()),
                        insertionResult = insertionResult,
                    ),
                ),
        )
    }

    override suspend fun onIdentityPublished(
        alias: String,
        tag: String,
        priority: Int?,
        serverResponse: ServerResponse,
    ) {
        channel.send(
            recentActions
                .withAddedItem(
                    IdentityPublished(
                        tag = tag,
                        alias = alias,
                        time = Date(currentTimeFunc()),
                        priority = priority,
                        serverResponse = serverResponse,
                    ),
                ),
        )
    }

    // Adds the action at the front and returns a snapshot copy, guarded by the deque's lock
    private inline fun ArrayDeque<DebugAction>.withAddedItem(addedAction: DebugAction): List<DebugAction> =
        synchronized(this) {
            this.addFirst(addedAction)
            this.toList()
        }

    companion object {
        /**
         * javaClass here is the companion's class, so declaringClass yields the outer class name.
         */
        private val tag = javaClass.declaringClass.simpleName
    }
}
