package com.evtara.media.sdk.brand

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import kotlin.jvm.JvmField

object Brands {

    /**
     * TSN groups three product SKUs and seven channel identifiers under English Canada; the two
     * booleans differ from RDS only in the first.
     */
    @JvmField
    val TSN = Brand(
        "tsn",
        listOf(
            Brand.ProductSKU.TSN,
            Brand.ProductSKU.TSN2,
            Brand.ProductSKU.TSN_PLUS
        ),
        listOf(
            "tsn",
            "tsn1",
            "tsn2",
            "tsn3",
            "tsn4",
            "tsn5",
            "tsnp"
        ),
        LocaleIdentifier.EN_CA,
        "tsn_digital",
        true,
        false
    )

    /**
     * RDS uses French Canada and four channel identifiers; both trailing flags are false.
     */
    @JvmField
    val RDS = Brand(
        "rds",
        listOf(
            Brand.ProductSKU.RDS,
            Brand.ProductSKU.RDS2,
            Brand.ProductSKU.RDS_INFO
        ),
        listOf(
            "rds",
            "rds1",
            "rds2",
            "rdsinfo"
        ),
        LocaleIdentifier.FR_CA,
        "rds_digital",
        false,
        false
    )
}
