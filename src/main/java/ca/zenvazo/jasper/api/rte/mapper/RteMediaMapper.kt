package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.extension.fromCapiTypeValue
import ca.zenvazo.jasper.api.model.JasperMedia
import ca.zenvazo.jasper.api.rte.model.RteMedia

/**
 * Mapper for mapping [RteMedia] to [JasperMedia].
 */
internal object RteMediaMapper : Mapper<RteMedia, JasperMedia>() {
    /**
     * The media type is resolved with the CAPI lookup, not the RTE one, so it follows CAPI type
     * strings.
     */
    override fun mapNotNull(model: RteMedia): JasperMedia =
            JasperMedia(
                    id = model.id,
                    mediaName = model.name,
                    images = RteImageMapper.mapAll(model.images),
                    type = JasperMedia.Type.fromCapiTypeValue(model.type)
            )
}
