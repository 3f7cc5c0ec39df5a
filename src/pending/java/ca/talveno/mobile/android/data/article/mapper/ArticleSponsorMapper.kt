package ca.talveno.mobile.android.data.article.mapper

import article.SponsorData

import ca.talveno.mobile.android.data.article.entity.ArticleSponsorData
import ca.talveno.mobile.android.data.article.image.mapper.ImageListMapper
import ca.talveno.mobile.android.data.common.mapper.Mapper

class ArticleSponsorMapper : Mapper<ArticleSponsorData?, SponsorData?> {

    private val imageListMapper = ImageListMapper()

    /**
     * A null sponsor yields null, and its image list defaults to empty when none is given.
     */
    override fun mapFrom(from: ArticleSponsorData?): SponsorData? {
        return from?.let {
            SponsorData(image = it.imageHref,
                    presentedLabel = it.presentedLabel,
                    includePresentedBy = it.includePresentedBy,
                    images = imageListMapper.mapFrom(it.images) ?: listOf())
        }
    }
}
