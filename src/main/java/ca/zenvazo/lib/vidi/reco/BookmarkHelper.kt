package ca.zenvazo.lib.vidi.reco

import android.os.Bundle
import ca.zenvazo.lib.vidi.reco.model.Bookmark

/**
 * Missing int keys give 0, so absent media or package ids become "0"; missing episode or season
 * become "-1".
 */
internal fun Bundle.toBookmark(): Bookmark {
    val bookmark = Bookmark()
    bookmark.contentId = getString("video_id")
    bookmark.mediaId = getInt("media_id").toString()
    bookmark.mediaType = getString("media_type")
    bookmark.contentPackageId = getInt("package_Id").toString()
    // Long values are narrowed to Int; durations or offsets beyond Int range wrap.
    bookmark.duration = getLong("duration").toInt()
    bookmark.episode = getInt("episode_no", -1).toString()
    bookmark.season = getInt("season_no", -1).toString()
    bookmark.offset = getLong("elapsed_time").toInt()
    bookmark.title = getString("title")
    bookmark.destination = getString("destination")
    bookmark.playbackLanguage = getString("playback_language")
    return bookmark
}
