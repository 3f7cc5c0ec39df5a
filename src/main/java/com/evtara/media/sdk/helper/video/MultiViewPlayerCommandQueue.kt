package com.evtara.media.sdk.helper.video

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.evtara.media.sdk.extensions.withClass
import com.dralanor.trikot.foundation.concurrent.AtomicReference

/**
 * Each command goes to every player in comparator order. pendingCount counts the calls that have
 * not yet been acknowledged through completeCommand.
 */
internal class MultiViewPlayerCommandQueue<T : MultiViewPlayerCommandQueue.CommandQueuePlayer>(private val sortWithComparator: Comparator<T>) {
    private val logger = Logger.withClass(MultiViewPlayerCommandQueue::class)
    private val pendingCount = AtomicReference(0)
    private val deferredCommands = AtomicListReferenceToUpdateInTrikotFoundation<Command>()

    val players = AtomicListReferenceToUpdateInTrikotFoundation<T>()
    private val sortedPlayers: List<T> get() = players.value.sortedWith(sortWithComparator)

    fun sendStart() = dispatchCommand(Command.START)
    fun sendStop() = dispatchCommand(Command.STOP)
    fun sendResume() = dispatchCommand(Command.RESUME)
    fun sendPause() = dispatchCommand(Command.PAUSE)
    fun sendGoToLive() = dispatchCommand(Command.GO_TO_LIVE)

    fun cleanup() {
        players.removeAll(players.value)
    }

    fun completeCommand(s: String) {
        Logger.d { "Completed command $s" }
        // An acknowledgement with nothing pending is ignored, so the count never goes below zero.
        var newCount: Int
        do {
            val count = pendingCount.value
            if (count == 0) {
                return
            }
            newCount = count - 1
        } while (!pendingCount.compareAndSet(count, newCount))

        // Only one deferred command is released here. Its dispatch raises the count again, so any
        // later deferred commands wait for that round to finish.
        if (newCount == 0) {
            deferredCommands.extractFirst()?.let { command ->
                dispatchCommand(command)
            }
        }
    }

    // Commands sent while players are still handling a previous one wait until all of them complete.
    private fun dispatchCommand(command: Command) {
        // With no players, the command is dropped rather than deferred.
        if (players.value.isEmpty()) {
            return
        }

        logger.d { "Send command $command" }

        if (pendingCount.value > 0) {
            deferredCommands.add(command)
        } else {
            sortedPlayers.forEach { player ->
                // The count is raised before calling the player, so an acknowledgement made during
                // the call still has a pending entry to decrement.
                do {
                    val count = pendingCount.value
                } while (!pendingCount.compareAndSet(count, count + 1))
                when (command) {
                    Command.START -> player.start()
                    Command.STOP -> player.stop()
                    Command.RESUME -> player.resume()
                    Command.PAUSE -> player.pause()
                    Command.GO_TO_LIVE -> player.goToLive()
                }
            }
        }
    }

    interface CommandQueuePlayer {
        fun start()
        fun stop()
        fun resume()
        fun pause()
        fun goToLive()
    }

    enum class Command {
        START,
        STOP,
        RESUME,
        PAUSE,
        GO_TO_LIVE,
    }
}
