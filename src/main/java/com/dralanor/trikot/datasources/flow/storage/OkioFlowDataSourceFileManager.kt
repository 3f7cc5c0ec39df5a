package com.dralanor.trikot.datasources.flow.storage

import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import kotlin.coroutines.CoroutineContext

/**
 * Keeps the files under [directory] of [fileSystem]; every access runs in [ioContext].
 */
class OkioFlowDataSourceFileManager(
    private val fileSystem: FileSystem,
    private val ioContext: CoroutineContext,
    private val directory: Path = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "flow-datasources"
) : FlowDataSourceFileManager {
    /**
     * fileName is parsed as a path, so a name containing separators lands in a subdirectory.
     */
    private fun path(fileName: String): Path = directory / fileName.toPath()

    override suspend fun read(fileName: String): String? = withContext(ioContext) {
        val path = path(fileName)
        // A missing file gives null, not an exception.
        if (fileSystem.exists(path)) fileSystem.read(path) { readUtf8() } else null
    }

    override suspend fun write(fileName: String, content: String) = withContext(ioContext) {
        val path = path(fileName)
        // Okio's write fails when the parent is missing, so the directories are made first.
        path.parent?.let { fileSystem.createDirectories(it) }
        fileSystem.write(path) { writeUtf8(content) }
        Unit
    }

    override suspend fun delete(fileName: String) = withContext(ioContext) {
        // Deleting a missing file does nothing.
        fileSystem.delete(path(fileName))
    }

    override suspend fun deleteAll() = withContext(ioContext) {
        // Removes the directory itself too; the next write recreates it.
        fileSystem.deleteRecursively(directory)
    }
}
