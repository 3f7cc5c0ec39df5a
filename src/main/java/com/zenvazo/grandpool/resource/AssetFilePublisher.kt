package com.zenvazo.grandpool.resource

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import java.io.FileNotFoundException
import java.nio.charset.Charset

internal class AssetFilePublisher(
    private val path: String
) : BaseExecutablePublisher<String>() {
    override fun internalRun(cancellableManager: CancellableManager) {
        try {
            // Looks up the path on the class's resource loader. A null result means the file was
            // not found.
            val byteArray = AssetFilePublisher::class.java.getResourceAsStream(path)?.readBytes()

            if (byteArray != null) {
                // Decodes with the platform default charset, so the text depends on the device's
                // default.
                dispatchSuccess(byteArray.toString(Charset.defaultCharset()))
            } else {
                dispatchError(FileNotFoundException("Could not load file at path $path"))
            }
        } catch (t: Throwable) {
            dispatchError(t)
        }
    }
}
