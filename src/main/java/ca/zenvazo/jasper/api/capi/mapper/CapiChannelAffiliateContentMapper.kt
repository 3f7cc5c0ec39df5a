package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliateContent
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateContent

object CapiChannelAffiliateContentMapper :
    Mapper<CapiChannelAffiliateContent, JasperChannelAffiliateContent>() {

    /**
     * Only the id is carried over from the affiliate content.
     */
    override fun mapNotNull(model: CapiChannelAffiliateContent) = JasperChannelAffiliateContent(
        id = model.id
    )
}
