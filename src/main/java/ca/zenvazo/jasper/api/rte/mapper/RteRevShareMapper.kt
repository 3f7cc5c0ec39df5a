package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.model.JasperRevShare
import ca.zenvazo.jasper.api.rte.model.RteRevShare

/**
 * Mapper for mapping [RteRevShare] to [JasperRevShare].
 */
internal object RteRevShareMapper : Mapper<RteRevShare, JasperRevShare>() {
    /**
     * The RTE code becomes the partner id.
     */
    override fun mapNotNull(model: RteRevShare): JasperRevShare =
            JasperRevShare(
                    revShareCode = model.code,
                    isExclusive = model.isExclusive
            )
}
