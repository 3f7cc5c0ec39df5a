package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliate
import ca.zenvazo.jasper.api.model.JasperChannelAffiliate

/**
 * The source channel field becomes channelName. Nested content goes through its own mapper instead
 * of being copied directly.
 */
internal object ChannelAffiliateMapper: Mapper<CapiChannelAffiliate, JasperChannelAffiliate>() {
    override fun mapNotNull(model: CapiChannelAffiliate): JasperChannelAffiliate {
        return JasperChannelAffiliate(
            id = model.id,
            name = model.name,
            code = model.code,
            channel = model.channel,
            channelId = model.channelId,
            content = CapiChannelAffiliateContentMapper.map(model.content)
        )
    }
}
