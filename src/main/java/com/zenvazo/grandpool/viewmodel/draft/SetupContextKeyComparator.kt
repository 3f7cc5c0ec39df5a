package com.zenvazo.grandpool.viewmodel.draft

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders entries by Int key ascending; the values are never compared.
 */
class SetupContextKeyComparator : Comparator<Map.Entry<Int, *>> {
    override fun compare(o1: Map.Entry<Int, *>, o2: Map.Entry<Int, *>): Int {
        return compareValues(o1.key, o2.key)
    }
}
