package com.evtara.media.sdk.model.configuration

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import kotlinx.serialization.Serializable

/**
 * Wrapper class around all brand provided properties
 * Useful when facilitating access for a given brand
 */
@Serializable
data class BrandValue<T>(
    val tsn: T,
    val rds: T,
): java.io.Serializable {
    operator fun get(brand: Brand): T = getValue(brand)
}

/**
 * Only TSN and RDS are supported; any other brand throws IllegalArgumentException rather than
 * returning a default.
 */
fun <T> BrandValue<T>.getValue(brand: Brand): T =
    when (brand) {
        Brands.TSN -> this.tsn
        Brands.RDS -> this.rds
        else -> throw IllegalArgumentException("Unknown Brand: $brand")
    }
