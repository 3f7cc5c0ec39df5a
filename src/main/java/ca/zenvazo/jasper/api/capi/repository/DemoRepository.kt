package ca.zenvazo.jasper.api.capi.repository

import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import com.dralanor.trikot.streams.reactive.Publishers
import org.reactivestreams.Publisher

interface DemoRepository {
    /**
     * The default body returns Publishers.never(), which never emits or completes, so implementers
     * that skip overriding leave subscribers waiting.
     */
    fun getContentList(include: String?, language: JasperLanguage, destination: String, searchValue: String?, idList: String?, extraParams: Map<String, String>, liveStreamOnly: Boolean): Publisher<List<CapiContentItem>> = Publishers.never()
}
