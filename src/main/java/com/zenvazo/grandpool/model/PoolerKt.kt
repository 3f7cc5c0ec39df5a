@file:JvmName("PoolerKt")

package com.zenvazo.grandpool.model

import com.zenvazo.grandpool.usecase.viewdata.GPSearchPoolerViewData

/**
 * Arguments are positional, so their order must match the GPSearchPoolerViewData constructor.
 */
fun Pooler.toSearchPoolerViewData(): GPSearchPoolerViewData {
    return GPSearchPoolerViewData(
        id,
        initials,
        fullName,
        standing,
    )
}
