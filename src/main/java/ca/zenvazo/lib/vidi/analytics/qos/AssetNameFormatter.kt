package ca.zenvazo.lib.vidi.analytics.qos

import java.util.Locale

/**
 * Helper object to format asset name.
 */
object AssetNameFormatter {

    /**
     * Formats the asset name based on the episode number.
     *
     * @param contentId used to format the asset name.
     * @param showName used to format the asset name.
     * @param episodeName used to format the asset name.
     * @param episodeNo used to format the asset name.
     * @param seasonNo used to format the asset name.
     * @param title used to format the asset name (for movies only, when episodeNo is not greater than 0).
     * @return the formatted asset name.
     */
    fun formatAssetName(contentId: String, showName: String, episodeName: String, episodeNo: Int, seasonNo: Int, title: String): String {
        // Any episodeNo of zero or below, negative included, picks the movie format and ignores
        // showName, seasonNo and episodeName. For example, contentId "123", show "Show", season 2,
        // episode 5, name "Pilot" gives "[123] Show - S2E5 - Pilot". The default locale can change
        // how %d digits are written.
        return when {
            // format for movies
            episodeNo <= 0 -> String.format(Locale.getDefault(), FORMAT_MOVIE_ASSET_NAME,
                    contentId,
                    title)
            // format for series
            else -> String.format(Locale.getDefault(), FORMAT_ASSET_NAME,
                    contentId,
                    showName,
                    seasonNo,
                    episodeNo,
                    episodeName)
        }
    }

    /** The format used for series. */
    private const val FORMAT_ASSET_NAME = "[%s] %s - S%dE%d - %s"

    /** The format used for movies. */
    private const val FORMAT_MOVIE_ASSET_NAME = "[%s] %s"
}
