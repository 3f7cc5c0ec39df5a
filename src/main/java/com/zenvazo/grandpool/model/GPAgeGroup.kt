package com.zenvazo.grandpool.model

/**
 * Age groups offered when a pooler registers; value is both shown and sent.
 */
enum class GPAgeGroup(val value: String) {
    /**
     * Bounds are inclusive: "17-" covers every age under 18.
     */
    UNDER_18("17-"),
    FROM_18_TO_24("18-24"),
    FROM_25_TO_34("25-34"),
    FROM_35_TO_44("35-44"),
    FROM_45_TO_54("45-54"),
    FROM_55_TO_64("55-64"),
    OVER_64("65+"),
}
