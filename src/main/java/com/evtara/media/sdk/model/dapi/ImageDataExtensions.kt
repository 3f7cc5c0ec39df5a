package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.model.capi.video.ImageData

/** The largest image, by area; images without a size count as smallest. */
fun List<ImageData>?.highestQualityImage(): ImageData? = this?.maxByOrNull { (it.width ?: 0) * (it.height ?: 0) }
