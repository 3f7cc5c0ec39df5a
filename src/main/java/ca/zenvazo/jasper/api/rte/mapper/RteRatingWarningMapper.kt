package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.model.JasperRatingWarning
import ca.zenvazo.jasper.api.rte.model.RteRatingWarning

/**
 * Mapper for mapping [RteRatingWarning] to [JasperRatingWarning].
 */
internal object RteRatingWarningMapper : Mapper<RteRatingWarning, JasperRatingWarning>() {
    /**
     * Only the warning code is kept, as the value.
     */
    override fun mapNotNull(model: RteRatingWarning): JasperRatingWarning =
            JasperRatingWarning(
                    code = model.code
            )
}
