package com.zenvazo.grandpool.resource

import com.zenvazo.grandpool.datasource.GPAssetDataSource
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import org.reactivestreams.Publisher

public class AndroidGPAssetDataSource : GPAssetDataSource {

    public override fun loadAssetFile(path: String): Publisher<String> {
        // The file is read only when something subscribes, and it is read again for each
        // subscription.
        return ColdPublisher { manager -> startLoad(path, manager) }
    }

    /**
     * The manager is ignored, so cancelling does not stop a load that has already started.
     */
    private fun startLoad(
        path: String,
        @Suppress("UNUSED_PARAMETER")
        manager: CancellableManager
    ): Publisher<String> {
        val publisher = AssetFilePublisher(path)
        publisher.execute()
        return publisher
    }
}
