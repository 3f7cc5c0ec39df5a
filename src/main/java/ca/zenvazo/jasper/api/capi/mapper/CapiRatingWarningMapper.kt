package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiRatingWarning
import ca.zenvazo.jasper.api.model.JasperRatingWarning

/**
 * Only the code is carried over into the Jasper rating warning.
 */
internal object CapiRatingWarningMapper: Mapper<CapiRatingWarning, JasperRatingWarning>() {
    override fun mapNotNull(model: CapiRatingWarning): JasperRatingWarning {
        return JasperRatingWarning(
            code = model.code
        )
    }
}
