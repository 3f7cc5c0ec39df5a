package ca.talveno.mobile.android.data.article.image.mapper

import ca.talveno.mobile.android.data.article.image.entity.ImageData
import ca.talveno.mobile.android.data.common.mapper.Mapper

import model.Image

/**
 * A null ImageData maps to null instead of throwing.
 */
class ImageMapper: Mapper<ImageData?, Image?> {
    override fun mapFrom(from: ImageData?): Image? {
        return from?.let {from ->
            Image(
                from.type,
                from.url,
                -1,
                -1
            )
        }
    }
}
