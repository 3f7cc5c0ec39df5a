package com.evtara.media.sdk.brand

import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.serialization.EnumWithCustomKey
import com.evtara.media.um.brand.UmBrand
import korlibs.time.KlockLocale
import korlibs.time.locale.french

data class Brand(
    val code: String,
    val productSkus: List<ProductSKU>,
    val broadcastCallLetters: List<String>,
    val locale: LocaleIdentifier,
    val capiDestination: String,
    val papiRecommandedArticleEnabled: Boolean,
    val oneTrustEnabled: Boolean,
) {
    /**
     * Computed once at construction; productSkus is a val, so the two lists cannot drift apart.
     */
    val productSkuValues: List<String> = productSkus.map { it.customKey }

    /**
     * Only the incoming letters are lowercased, so broadcastCallLetters must already be stored
     * lowercase to match; an empty input always gives false.
     */
    fun isBroadcasterOfAtLeastOneOf(stationsCallLetters: List<String>): Boolean =
        broadcastCallLetters.intersect(stationsCallLetters.map { it.lowercase() }.toSet()).isNotEmpty()

    /**
     * Same rule as the list overload: "TSNP" matches a stored "tsnp" but not a stored "TSNP".
     */
    fun isBroadcasterOfAtLeastOneOf(stationCallLetters: String): Boolean =
        broadcastCallLetters.contains(stationCallLetters.lowercase())

    fun supportsTsnPlus(): Boolean = isBroadcasterOfAtLeastOneOf(BROADCAST_TSN_PLUS)

    /**
     * Only the TSN and RDS constants map; any other Brand, even one equal in every field except
     * one, throws.
     */
    fun toAcBrand(): AcBrand = when (this) {
        // Matching is by data class equality, so a copied Brand with identical fields also maps.
        Brands.TSN -> AcBrand("TSN")
        Brands.RDS -> AcBrand("RDS")
        else -> throw IllegalStateException("Brand not mapped")
    }

    fun toUmBrand(): UmBrand = when (this) {
        Brands.TSN -> UmBrand.TSN
        Brands.RDS -> UmBrand.RDS
        else -> throw IllegalStateException("Brand not mapped")
    }

    /**
     * RDS gets French formatting; every other brand, including unknown ones, falls back to
     * English.
     */
    fun toKlockLocale(): KlockLocale = when (this) {
        // TSN locale for date/time format should be English
        Brands.RDS -> KlockLocale.french
        else -> KlockLocale.english
    }

    /**
     * customKey is the serialized value; UNKNOWN keeps a distinct casing from the lowercase keys.
     */
    enum class ProductSKU(override val customKey: String) : EnumWithCustomKey<String> {
        TSN("tsn"),
        TSN2("tsn2"),
        TSN_PLUS("tsnp"),
        RDS("rds"),
        RDS2("rds2"),
        RDS_INFO("rdsin"),
        UNKNOWN("Unknown");

        /**
         * RDS_INFO and UNKNOWN have no logo and yield null.
         */
        val logoImage: ZenvaZoImageResources?
            get() = when (this) {
                TSN -> ZenvaZoImageResources.BRAND_NAV_BAR_LOGO
                TSN2 -> ZenvaZoImageResources.BRAND_NAV_BAR_LOGO
                TSN_PLUS -> ZenvaZoImageResources.TSN_PLUS_LOGO
                RDS -> ZenvaZoImageResources.BRAND_NAV_BAR_LOGO
                RDS2 -> ZenvaZoImageResources.BRAND_NAV_BAR_LOGO
                else -> null
            }
    }

    /**
     * brandCode ties each channel to its brand, e.g. TSN3 belongs to "tsn".
     */
    enum class Broadcaster(val code: String, val brandCode: String) {
        TSN(BROADCAST_TSN, TSN_CODE),
        TSN1(BROADCAST_TSN1, TSN_CODE),
        TSN2(BROADCAST_TSN2, TSN_CODE),
        TSN3(BROADCAST_TSN3, TSN_CODE),
        TSN4(BROADCAST_TSN4, TSN_CODE),
        TSN5(BROADCAST_TSN5, TSN_CODE),
        TSN_PLUS(BROADCAST_TSN_PLUS, TSN_CODE),
        RDS(BROADCAST_RDS, RDS_CODE),
        RDS1(BROADCAST_RDS1, RDS_CODE),
        RDS2(BROADCAST_RDS2, RDS_CODE),
        RDS_INFO(BROADCAST_RDS_INFO, RDS_CODE),
    }

    companion object {
        const val TSN_DISPLAY_NAME = "TSN"
        const val RDS_DISPLAY_NAME = "RDS"

        const val TSN_CODE = "tsn"
        const val BROADCAST_TSN = "tsn"
        const val BROADCAST_TSN1 = "tsn1"
        const val BROADCAST_TSN2 = "tsn2"
        const val BROADCAST_TSN3 = "tsn3"
        const val BROADCAST_TSN4 = "tsn4"
        const val BROADCAST_TSN5 = "tsn5"
        const val BROADCAST_TSN_PLUS = "tsnp"

        const val RDS_CODE = "rds"
        const val BROADCAST_RDS = "rds"
        const val BROADCAST_RDS1 = "rds1"
        const val BROADCAST_RDS2 = "rds2"
        /**
         * Differs from the SKU key "rdsin", so SKU and broadcaster codes are not interchangeable.
         */
        const val BROADCAST_RDS_INFO = "rdsinfo"

        /**
         * Keys are lowercase codes, which codeToBroadcaster relies on after lowercasing its input.
         */
        private val broadcasterByCode = Broadcaster.entries.associateBy { it.code }

        /**
         * Exhaustive over Broadcaster, so adding an entry forces a new branch; RDS and RDS1 share
         * one logo.
         */
        fun broadcasterToImageResources(broadcaster: Broadcaster): ZenvaZoImageResources = when (broadcaster) {
            Broadcaster.TSN -> ZenvaZoImageResources.BRAND_LOGO
            Broadcaster.TSN1 -> ZenvaZoImageResources.TSN_1_CHANNEL_LOGO
            Broadcaster.TSN2 -> ZenvaZoImageResources.TSN_2_CHANNEL_LOGO
            Broadcaster.TSN3 -> ZenvaZoImageResources.TSN_3_CHANNEL_LOGO
            Broadcaster.TSN4 -> ZenvaZoImageResources.TSN_4_CHANNEL_LOGO
            Broadcaster.TSN5 -> ZenvaZoImageResources.TSN_5_CHANNEL_LOGO
            Broadcaster.TSN_PLUS -> ZenvaZoImageResources.TSN_PLUS_LOGO
            Broadcaster.RDS -> ZenvaZoImageResources.RDS_1_CHANNEL_LOGO
            Broadcaster.RDS1 -> ZenvaZoImageResources.RDS_1_CHANNEL_LOGO
            Broadcaster.RDS2 -> ZenvaZoImageResources.RDS_2_CHANNEL_LOGO
            Broadcaster.RDS_INFO -> ZenvaZoImageResources.RDS_INFO_CHANNEL_LOGO_HORIZONTAL
        }

        /**
         * @return Broadcaster for the code or Null if the code is not a known Broadcaster.
         */
        fun codeToBroadcaster(code: String): Broadcaster? = broadcasterByCode[code.lowercase()]
    }
}
