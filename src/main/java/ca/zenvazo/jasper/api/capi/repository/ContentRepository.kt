package ca.zenvazo.jasper.api.capi.repository

import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import org.reactivestreams.Publisher

/**
 * include and encryptedLocation default to null; only id, language and destination are required.
 */
interface ContentRepository {
    fun getContentById(contentId: String, language: JasperLanguage, destination: String, encryptedLocation: String? = null, include: String? = null): Publisher<CapiContentItem>
}
