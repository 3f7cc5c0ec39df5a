package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.extension.fromCapiTypeValue
import ca.zenvazo.jasper.api.capi.models.CapiMedia
import ca.zenvazo.jasper.api.model.JasperMedia

object CapiMediaMapper : Mapper<CapiMedia, JasperMedia>() {

    /**
     * The type string is converted through fromCapiTypeValue; other fields are copied, with images
     * mapped by CapiImageMapper.
     */
    override fun mapNotNull(model: CapiMedia) = JasperMedia(
        id = model.id,
        mediaName = model.mediaName,
        images = CapiImageMapper.mapAll(model.images),
        type = JasperMedia.Type.fromCapiTypeValue(model.type)
    )
}
