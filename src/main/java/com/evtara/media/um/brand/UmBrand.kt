package com.evtara.media.um.brand

/**
 * code names the brand to the account server; bduListCode names it to the provider list; productSkus
 * are the brand's own entitlements (the sdk's Brand.ProductSKU keys).
 */
enum class UmBrand(val code: String, val bduListCode: String, val productSkus: List<String>) {
    /**
     * The two codes differ only in case but go to different services, so they can't be swapped.
     */
    TSN("tsn", "TSN", listOf("tsn", "tsn2", "tsnp")),
    RDS("rds", "RDS", listOf("rds", "rds2", "rdsin"))
}
