package com.evtara.media.sdk.service.onetrust

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.getValue

/**
 * The handler maps are plain mutable maps and lists with no locking.
 */
internal class OneTrustNotifierServiceImpl(val brand: Brand) : OneTrustNotifierService {

    private val vendorHandlers: MutableMap<OneTrustVendor, MutableList<Pair<String, (Boolean) -> Unit>>> =
        mutableMapOf()
    private val categoryHandlers: MutableMap<OneTrustCategory, MutableList<Pair<String, (Boolean) -> Unit>>> =
        mutableMapOf()

    /**
     * Matches the key against the current brand's value; unknown keys are ignored. Only a value of
     * 1 counts as consent; any other integer gives false.
     */
    override fun notifyCategory(category: String, value: Int) {
        val oneTrustCategory = OneTrustCategory.entries.firstOrNull {
            it.customKey.getValue(brand) == category
        } ?: return
        categoryHandlers[oneTrustCategory]?.forEach { (_, handler) ->
            handler(value == 1)
        }
    }

    /**
     * Vendors with an empty key for a brand are matched only when an empty vendor string is
     * passed.
     */
    override fun notifyVendor(vendor: String, value: Int) {
        val oneTrustVendor = OneTrustVendor.entries.firstOrNull {
            it.customKey.getValue(brand) == vendor
        } ?: return
        vendorHandlers[oneTrustVendor]?.forEach { (_, handler) ->
            handler(value == 1)
        }
    }

    /**
     * Re-registering with the same identifier replaces the earlier handler, so each identifier
     * holds at most one handler per category.
     */
    override fun registerForCategory(identifier: String, category: OneTrustCategory, handler: (Boolean) -> Unit) {
        categoryHandlers.getOrPut(category) { mutableListOf() }.apply {
            removeAll { it.first == identifier }
            add(Pair(identifier, handler))
        }
    }

    /**
     * Same rule as categories: one handler per identifier and vendor.
     */
    override fun registerForVendor(identifier: String, vendor: OneTrustVendor, handler: (Boolean) -> Unit) {
        vendorHandlers.getOrPut(vendor) { mutableListOf() }.apply {
            removeAll { it.first == identifier }
            add(Pair(identifier, handler))
        }
    }
}
