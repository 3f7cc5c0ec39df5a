package com.evtara.media.sdk.storage

import co.touchlab.kermit.Logger
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import okio.FileSystem
import okio.Path
import okio.buffer
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher
import java.io.IOException

@Single
class MultiPlatformFileManager(
    private val fileSystem: FileSystem,
    private val backgroundDispatchQueue: TrikotDispatchQueue,
) : FileManager {
    override fun deleteFile(filename: String) {
        UIThreadDispatchQueue().dispatch {
            val filePath = resolvePath(filename)
            backgroundDispatchQueue.dispatch {
                try {
                    // Deleting recursively also removes a directory and its contents under this
                    // name.
                    fileSystem.deleteRecursively(filePath)
                } catch (exception: IOException) {
                    Logger.w("MultiPlatformFileManager", exception)
                }
            }
        }
    }

    /**
     * Returns a behavior subject at once; it holds no value until the background read finishes,
     * then emits Value or NotFound.
     */
    override fun getFileAsString(filename: String): Publisher<ReadFileResult> {
        val subject: BehaviorSubject<ReadFileResult> = Publishers.behaviorSubject()
        // Path resolution runs on the UI queue first, and the file work is then handed to the
        // background queue.
        UIThreadDispatchQueue().dispatch {
            val filePath = resolvePath(filename)
            backgroundDispatchQueue.dispatch {
                try {
                    if (fileSystem.exists(filePath)) {
                        val result = fileSystem.source(filePath).buffer().use { it.readUtf8() }
                        subject.setValue(ReadFileResult.Value(result))
                    } else {
                        subject.setValue(ReadFileResult.NotFound)
                    }
                } catch (exception: IOException) {
                    Logger.w("MultiPlatformFileManager", exception)
                    // A read error is reported the same as a missing file, so subscribers cannot
                    // tell the two apart.
                    subject.setValue(ReadFileResult.NotFound)
                }
            }
        }
        return subject
    }

    override fun saveStringValueToFile(filename: String, value: String) {
        UIThreadDispatchQueue().dispatch {
            val filePath = resolvePath(filename)
            backgroundDispatchQueue.dispatch {
                try {
                    // With mustCreate false an existing file is overwritten, not appended to;
                    // errors are only logged.
                    fileSystem.sink(filePath, mustCreate = false).buffer().use { sink -> sink.writeUtf8(value) }
                } catch (exception: IOException) {
                    Logger.w("MultiPlatformFileManager", exception)
                }
            }
        }
    }

    private fun resolvePath(filename: String): Path {
        // All names resolve under the system temporary directory, so stored files may be removed
        // by the platform.
        return FileSystem.SYSTEM_TEMPORARY_DIRECTORY / filename
    }

    companion object
}
