package com.zenvazo.grandpool.model.advertisement

/**
 * An ad either sits in a fixed slot or is inserted into a list.
 */
sealed interface GPAdModel {
    val adUnitID: String
    val slotName: String

    data class Inserted(
        override val adUnitID: String,
        override val slotName: String,
        val firstIndex: Int,
        val repeatFrequency: Int?,
    ) : GPAdModel

    data class Fixed(
        override val adUnitID: String,
        override val slotName: String,
    ) : GPAdModel
}
