package ca.talveno.mobile.android.data.article.image.mapper

import ca.talveno.mobile.android.data.article.image.entity.ImageData
import ca.talveno.mobile.android.data.common.mapper.Mapper

import model.Image

class ImageListMapper: Mapper<List<ImageData>?, List<Image>?> {
    private val imageMapper = ImageMapper()
    override fun mapFrom(from: List<ImageData>?): List<Image>? {
        // A null list maps to null; mapNotNull drops entries the image mapper returns as null.
        return from?.mapNotNull { imageMapper.mapFrom(it) }
    }
}
