package com.zenvazo.grandpool.model

/**
 * What a person row shows: initials thumbnail, name and pooler id.
 */
interface GPPersonData {
    /**
     * Implemented by GPPersonViewData, which serializes exactly these three fields.
     */
    val thumbnail: String
    val name: String
    val id: Int
}
