package ca.zenvazo.jasper.common

import ca.zenvazo.jasper.storage.JasperFileStorage

import com.dralanor.trikot.streams.StreamsConfiguration
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

import java.io.File
import java.io.FileInputStream

import org.reactivestreams.Publisher

internal class AndroidFileStorage(private val baseDirectory: String) : JasperFileStorage {
    override fun deleteFile(relativePath: String): Publisher<Boolean> {
        val subject: BehaviorSubject<Boolean> = Publishers.behaviorSubject()

        // Paths are concatenated, not joined, so relativePath must start with a separator or
        // baseDirectory must end with one.
        val file = File(baseDirectory + relativePath)
        // Runs synchronously; a missing file counts as deleted and yields true, while a failed
        // delete yields false.
        subject.setValue(if (file.exists()) file.delete() else true)

        return subject
    }

    override fun readFile(relativePath: String): Publisher<ByteArray> {
        val subject: BehaviorSubject<ByteArray> = Publishers.behaviorSubject()

        // Reading happens on the streams dispatch queue; subscribers get the bytes or the
        // exception once it finishes.
        StreamsConfiguration.publisherExecutionDispatchQueue.dispatch { readFileInto(relativePath, subject) }

        return subject
    }

    override fun saveFile(relativePath: String, content: ByteArray): Publisher<Boolean> {
        val subject: BehaviorSubject<Boolean> = Publishers.behaviorSubject()

        StreamsConfiguration.publisherExecutionDispatchQueue.dispatch { writeFileFrom(relativePath, content, subject) }

        return subject
    }

    private fun readFileInto(relativePath: String, subject: BehaviorSubject<ByteArray>) {
        try {
            subject.setValue(FileInputStream(File(baseDirectory + relativePath)).use { it.readBytes() })
        } catch (e: Exception) {
            subject.setError(e)
        }
    }

    private fun writeFileFrom(relativePath: String, fileData: ByteArray, subject: BehaviorSubject<Boolean>) {
        try {
            val file = File(baseDirectory + relativePath)
            // Creates missing parent directories first, otherwise writeBytes throws for a new
            // nested path.
            file.parentFile?.mkdirs()
            // Replaces any existing file content rather than appending.
            file.writeBytes(fileData)

            subject.setValue(true)
        } catch (e: Exception) {
            subject.setError(e)
        }
    }
}
