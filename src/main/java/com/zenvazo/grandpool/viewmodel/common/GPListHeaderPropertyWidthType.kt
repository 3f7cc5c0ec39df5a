package com.zenvazo.grandpool.viewmodel.common

/**
 * Fill takes the remaining space. Fixed keeps the given width.
 */
sealed interface GPListHeaderPropertyWidthType {
    data object Fill : GPListHeaderPropertyWidthType
    data class Fixed(val width: Int) : GPListHeaderPropertyWidthType
}
