package com.evtara.media.widgets.model

import com.evtara.media.widgets.brand.NWBrand

data class NWBrandValue<out T>(
    val tsn: T,
    val rds: T
) {
    /**
     * Holds one value per brand; the exhaustive when forces a new brand to be handled here.
     */
    operator fun get(brand: NWBrand): T {
        return when (brand) {
            NWBrand.TSN -> tsn
            NWBrand.RDS -> rds
        }
    }
}
