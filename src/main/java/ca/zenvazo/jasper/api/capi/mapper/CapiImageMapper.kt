package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiImage
import ca.zenvazo.jasper.api.model.JasperImage

object CapiImageMapper : Mapper<CapiImage, JasperImage>() {

    /**
     * Copies type, url and size fields unchanged.
     */
    override fun mapNotNull(model: CapiImage) =
        JasperImage(
            type = model.type,
            url = model.url,
            width = model.width,
            height = model.height
        )
}
