package ca.zenvazo.lib.brand.logic

import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.network.BrandConfigNetwork
import ca.zenvazo.lib.brand.offline.BrandConfigOffline

/**
 * Fetches brand config from the network first and falls back to the offline cache, so callers get
 * one result or one error per request.
 */
class BrandConfigController(
    private val networkHandler: BrandConfigNetwork,
    private val offlineHandler: BrandConfigOffline
) {
    var brandName: String = Brand.CTV_HUB.brandName

    fun getConfigForBrand(brandName: String, callback: Callback) {
        // Stored before the request because the network call takes no brand name and the offline
        // fallback reads this field when the network fails.
        this.brandName = brandName
        networkHandler.getConfigForBrand(NetworkCallback(callback))
    }

    inner class NetworkCallback(private val parentCallback: Callback) : Callback {
        override fun onError() {
            offlineHandler.getConfigForBrand(brandName, OfflineCallback(parentCallback))
        }

        override fun onResult(brandConfig: BrandConfigData) {
            // A successful network result overwrites the cache before the caller is told, so a
            // later failure can serve this copy.
            offlineHandler.setConfigForBrand(brandConfig)
            parentCallback.onResult(brandConfig)
        }
    }

    inner class OfflineCallback(private val parentCallback: Callback) : Callback {
        override fun onError() {
            parentCallback.onError()
        }

        override fun onResult(brandConfig: BrandConfigData) {
            parentCallback.onResult(brandConfig)
        }
    }

    interface Callback {
        fun onError()
        fun onResult(brandConfig: BrandConfigData)
    }
}
