package ca.talveno.mobile.android.common

import android.content.Context
import com.evtara.media.sdk.datasource.AssetDataSource
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import java.io.BufferedReader
import java.io.InputStreamReader
import org.reactivestreams.Publisher

class AndroidAssetDataSource(
    applicationContext: Context
) : AssetDataSource {

    private val context = applicationContext

    override fun loadAssetFile(path: String): Publisher<String> {
        val source = this
        // Each subscription starts a fresh read of the asset, so the file is reread for every
        // subscriber rather than cached.
        return ColdPublisher { executeAssetLoad(source, path, it) }
    }

    private fun executeAssetLoad(source: AndroidAssetDataSource, path: String, cancellableManager: CancellableManager): Publisher<String> {
        val publisher = object : BaseExecutablePublisher<String>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                try {
                    val inputStream = source.context.assets.open(path)
                    // The reader is closed by use even when reading fails; the whole file is
                    // decoded as UTF-8 into one string.
                    val assetString = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { reader ->
                        reader.readText()
                    }
                    dispatchSuccess(assetString)
                } catch (e: Throwable) {
                    dispatchError(e)
                }
            }
        }
        // Loading starts here, at creation, and runs on the calling thread.
        publisher.execute()
        return publisher
    }
}
