package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.model.JasperImage
import ca.zenvazo.jasper.api.rte.model.RteImage

/**
 * Mapper for mapping [RteImage] to [JasperImage].
 */
internal object RteImageMapper : Mapper<RteImage, JasperImage>() {
    /**
     * Field-for-field copy; type, URL and dimensions are passed through unchanged.
     */
    override fun mapNotNull(model: RteImage): JasperImage =
            JasperImage(
                    type = model.type,
                    url = model.url,
                    width = model.width,
                    height = model.height
            )
}
