package com.zenvazo.grandpool.datasource

import org.reactivestreams.Publisher

// für das Lesen der ressourcen Dateien

interface GPAssetDataSource {

    /**
     * The file text arrives through a Publisher rather than being returned directly.
     */
    fun loadAssetFile(path: String): Publisher<String>
}
