package ca.zenvazo.jasper.api.reco.repository

import ca.zenvazo.jasper.api.reco.model.JasperRecoBookmarkInterval
import ca.zenvazo.jasper.api.reco.model.RecoBookmark

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Bookmark access for the Reco API: saving a playback position, reading it back per content id,
 * and fetching how often bookmarks should be sent.
 */
interface RecoRepository {
    fun addBookmark(contentId: String,
                    contentPackageId: String,
                    destination: String,
                    playbackLanguage: String,
                    mediaId: String,
                    title: String,
                    accessToken: String,
                    offset: Long,
                    duration: Long,
                    season: String?,
                    episode: String?,
                    contentType: String?): Promise<String>

    fun getBookmark(contentId: String,
                    accessToken: String): Promise<RecoBookmark>

    /**
     * Takes no token, unlike the other calls, since the interval comes from a separate URL.
     */
    fun getBookmarkInterval(): Promise<JasperRecoBookmarkInterval>
}
