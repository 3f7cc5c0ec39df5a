package ca.zenvazo.jasper.viewmodels.presenters

import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperLiveSchedule
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.utils.JasperDateFormatter
import ca.zenvazo.jasper.utils.JasperDateFormatterFormat
import ca.zenvazo.jasper.utils.accessibilityEnglishTimeOfDay
import ca.zenvazo.jasper.utils.accessibilityFrenchTimeOfDay

import com.dralanor.trikot.kword.I18N

import kotlinx.datetime.Instant

interface JasperContentMetadataPresenter {

    fun subtitleWithSeasonAndEpisode(contentItem: JasperCastContentItem, isInvalidSeasonTrimEnabled: Boolean): String
    fun subtitleWithSeasonAndEpisode(contentMetadata: JasperContentMetadata, isInvalidSeasonTrimEnabled: Boolean): String
    fun subtitleWithSeasonAndEpisodeForAccessibility(contentMetadata: JasperContentMetadata, isInvalidSeasonTrimEnabled: Boolean): String
    fun contentTitle(contentMetadata: JasperContentMetadata, isInvalidSeasonTrimEnabled: Boolean): String

    companion object {

        fun titleWithSeasonAndEpisode(customMetadataOverride: JasperCustomMetadata?,
                                      schedule: JasperLiveSchedule?,
                                      playbackContext: JasperPlaybackContext,
                                      isEpisodic: Boolean): String {
            // A non-blank custom subtitle wins over everything, including episodic formatting.
            return when {
                (customMetadataOverride?.subtitle?.isNotBlank() == true) -> {
                    // The title falls back from the custom title to the schedule title to the
                    // media name; if all are null the result starts with "null".
                    val title = customMetadataOverride.title ?: schedule?.configurableTitleOrName ?: playbackContext.media?.name
                    "$title - ${customMetadataOverride?.subtitle}"
                }

                isEpisodic -> {
                    val title = customMetadataOverride?.title
                    when {
                        // A blank custom title is skipped here, unlike the non-episodic branch
                        // below, which uses any non-null custom title even if blank.
                        !title.isNullOrBlank() -> buildSeasonEpisodeTitle(title, playbackContext)
                        // A schedule title is used as-is, with no season or episode added.
                        schedule?.configurableTitleOrName != null -> schedule.configurableTitleOrName
                        else -> buildSeasonEpisodeTitle(playbackContext.media?.name, playbackContext)
                    }
                }
                else -> {
                    customMetadataOverride?.title ?: schedule?.configurableTitleOrName ?: playbackContext.name
                }
            }
        }

        private fun buildSeasonEpisodeTitle(title: String?, contentItem: JasperPlaybackContext): String {
            val builtTitle = mutableListOf<String?>().apply {
                // A non-breaking hyphen keeps the dash attached to the title when the text wraps.
                add("$title \u2011")

                contentItem.episode?.let { episode ->
                    contentItem.season?.let { season ->
                        add("S${season.number} E$episode")
                    }
                }

                // A null name is still added and is joined as the text "null".
                add(contentItem.name)
            }

            return builtTitle.joinToString(" ")
        }

        /**
         * Both times are formatted as short times of day in the given language.
         */
        fun getScheduleText(scheduleStartTime: Instant?, scheduleEndTime: Instant?, language: JasperLanguage): String {
            val scheduleStartTimeEDT = scheduleStartTime?.let { JasperDateFormatter().formatDate(it, JasperDateFormatterFormat.TIME_OF_DAY_SHORT, language) } ?: ""
            val scheduleEndTimeEDT = scheduleEndTime?.let { JasperDateFormatter().formatDate(it, JasperDateFormatterFormat.TIME_OF_DAY_SHORT, language) } ?: ""

            return when {
                // If either time is missing, nothing is shown rather than a half range.
                scheduleStartTimeEDT.isBlank() || scheduleEndTimeEDT.isBlank() -> ""
                else -> "$scheduleStartTimeEDT - $scheduleEndTimeEDT"
            }
        }

        fun getTimeOfDayAccessibilityString(startTime: Instant, endTime: Instant, language: JasperLanguage, i18n: I18N) : String {
            val startTimeString = JasperDateFormatter().formatDate(startTime, JasperDateFormatterFormat.TIME_OF_DAY_SHORT, language)
            val endTimeString = JasperDateFormatter().formatDate(endTime,  JasperDateFormatterFormat.TIME_OF_DAY_SHORT, language)
            // The when over language must stay exhaustive so that both values are assigned before
            // use.
            val accessibilityStartTime: String?
            val accessibilityEndTime: String?


            when (language) {
                JasperLanguage.EN -> {
                    accessibilityStartTime = startTimeString.accessibilityEnglishTimeOfDay(JasperDateFormatterFormat.TIME_OF_DAY_SHORT)
                    accessibilityEndTime = endTimeString.accessibilityEnglishTimeOfDay(JasperDateFormatterFormat.TIME_OF_DAY_SHORT)
                }
                JasperLanguage.FR -> {
                    accessibilityStartTime = startTimeString.accessibilityFrenchTimeOfDay(JasperDateFormatterFormat.TIME_OF_DAY_SHORT)
                    accessibilityEndTime = endTimeString.accessibilityFrenchTimeOfDay(JasperDateFormatterFormat.TIME_OF_DAY_SHORT)
                }
            }

            // If either time cannot be turned into spoken text, the result is an empty string.
            val scheduleString = if (accessibilityStartTime != null && accessibilityEndTime != null) {
                i18n.t(JasperKWordTranslation.ACCESSIBILITY_SCHEDULE_TIME,
                        "startTime" to accessibilityStartTime,
                        "endTime" to accessibilityEndTime)
            }
            else {
                ""
            }

            return scheduleString
        }
    }
}
