package ca.zenvazo.jasper.api.papi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.papi.models.JasperPapiListResponse
import ca.zenvazo.jasper.api.papi.models.JasperPapiContentItem
import ca.zenvazo.jasper.api.papi.repositories.PapiLevel
import ca.zenvazo.jasper.api.papi.repositories.PapiRepository
import ca.zenvazo.jasper.api.papi.usecase.WatchNextUseCase
import ca.zenvazo.jasper.player.models.JasperEndContentItem.JasperWatchNextContentItem
import ca.zenvazo.jasper.player.models.JasperWatchNextMetadata
import ca.zenvazo.jasper.utils.JasperTimeZone
import ca.zenvazo.jasper.viewmodels.player.watchnext.WatchNextError
import ca.zenvazo.jasper.viewmodels.player.watchnext.WatchNextErrorCause

import com.dralanor.trikot.streams.reactive.promise.Promise

class WatchNextUseCaseImpl(
    private val destination: String?,
    private val papiRepository: PapiRepository,
    private val brand: JasperBrand
) : WatchNextUseCase {

    override fun fetchRelatedContentItems(
        contentId: String,
        uiLanguage: JasperLanguage
    ): Promise<JasperWatchNextContentItem> {
        // Brands without a related-content path reject at once, with no network call.
        val path = relatedContentPath(brand, uiLanguage)
            ?: return Promise.reject(WatchNextError(WatchNextErrorCause.BRAND_NOT_SUPPORTED))

        // The device time zone is read on every call, not once when the object is built.
        val timeZone = JasperTimeZone().getTimezone()

        // COMPLETE is requested because the package data is needed for destination matching.
        return papiRepository.getRelatedContentItems(
            contentId = contentId,
            path = path,
            level = PapiLevel.COMPLETE,
            timeZone = timeZone
        )
            .onSuccessReturn { list ->
                buildWatchNextPromise(list, uiLanguage)
            }
            .onErrorReturn { toRejectedPromise(it) }
    }

    private fun buildWatchNextPromise(
        list: JasperPapiListResponse<JasperPapiContentItem>,
        uiLanguage: JasperLanguage
    ): Promise<JasperWatchNextContentItem> {
        // A null destination is treated as an empty string, which matches only items whose package
        // has an empty destination code.
        val watchNextList = list.recommendations
            .filter { matchesDestination(it, destination ?: "") }
            .map { contentItem ->
                JasperWatchNextMetadata(
                    contentItem = contentItem,
                    uiLanguage = uiLanguage,
                    destination = destination ?: ""
                )
            }
        // An empty filtered list is a rejection, so a resolved promise always holds at least one
        // item.
        return if (watchNextList.isNotEmpty()) {
            Promise.resolve(
                JasperWatchNextContentItem(
                    contentItems = watchNextList
                )
            )
        } else {
            Promise.reject(WatchNextError(WatchNextErrorCause.EMPTY_LIST))
        }
    }

    private fun toRejectedPromise(it: Throwable) =
        Promise.reject<JasperWatchNextContentItem>(it)

    /**
     * Items with no content or no packages never match; the destination code is compared without
     * regard to case.
     */
    private fun matchesDestination(contentItem: JasperPapiContentItem, destination: String): Boolean =
        contentItem.content?.packages?.any {
            it.destinationCode.equals(destination, ignoreCase = true)
        } ?: false

    companion object {
        private const val CRAVE_EN_RELATED_CONTENT_PATH = "/CRAVE/RELATED/EN/MORELIKETHIS"
        private const val CRAVE_FR_RELATED_CONTENT_PATH = "/CRAVE/RELATED/FR/CONTENUSIMILAIRE"

        // Only Crave has a related-content path; other brands are unsupported
        private fun relatedContentPath(brand: JasperBrand, language: JasperLanguage): String? = when (brand) {
            JasperBrand.CRAVE -> when (language) {
                JasperLanguage.EN -> CRAVE_EN_RELATED_CONTENT_PATH
                JasperLanguage.FR -> CRAVE_FR_RELATED_CONTENT_PATH
            }
            else -> null
        }
    }
}
