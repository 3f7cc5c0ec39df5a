package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.model.survey.AppSurvey
import com.evtara.media.sdk.model.survey.AppUsageStatistics
import com.evtara.media.sdk.model.survey.CombinedAppSurveys
import com.evtara.media.sdk.model.survey.CombinedInAppRating
import com.evtara.media.sdk.model.survey.InAppRating
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.storage.SafeSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

@Single
internal class SurveyUserPreferencesRepositoryImpl(
    private val safeSettings: SafeSettings,
    private val json: Json,
) : SurveyUserPreferencesRepository {

    /**
     * Both values fall back to defaults when absent or undecodable, so callers always receive a
     * complete result.
     */
    override val appSurveys: CombinedAppSurveys get() {
        val surveys: Map<String, AppSurvey> =
            safeSettings.settings
                .getStringOrNull(APP_SURVEY_KEY)
                ?.let { decodeOrNull<Map<String, AppSurvey>>(it) }
                ?: emptyMap()

        val usageStatistics =
            safeSettings.settings
                .getStringOrNull(APP_USAGE_STATISTICS)
                ?.let { decodeOrNull<AppUsageStatistics>(it) }
                ?: AppUsageStatistics()

        return CombinedAppSurveys(surveys, usageStatistics)
    }

    override val inAppRating: CombinedInAppRating get() {
        val rating =
            safeSettings.settings
                .getStringOrNull(IN_APP_RATING)
                ?.let { decodeOrNull<InAppRating>(it) }
                ?: InAppRating()

        // Statistics are read under the same key the counter updates write, so this reflects every
        // recorded launch, read and playback.
        val usageStatistics =
            safeSettings.settings
                .getStringOrNull(APP_USAGE_STATISTICS)
                ?.let { decodeOrNull<AppUsageStatistics>(it) }
                ?: AppUsageStatistics()

        return CombinedInAppRating(rating, usageStatistics)
    }

    override val inAppRatingFlow: Flow<CombinedInAppRating> get() {
        val usageStatisticFlow: Flow<AppUsageStatistics> =
            safeSettings
                .getStringFlow(APP_USAGE_STATISTICS, json.encodeToString(AppUsageStatistics()))
                .map {
                    // A stored value that cannot be decoded yields default statistics instead of
                    // failing the flow, so one corrupt write never stops rating updates.
                    try {
                        json.decodeFromString<AppUsageStatistics>(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    } ?: AppUsageStatistics()
                }
        val ratingFlow: Flow<InAppRating> =
            safeSettings
                .getStringFlow(IN_APP_RATING, json.encodeToString(InAppRating()))
                .map {
                    try {
                        json.decodeFromString<InAppRating>(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    } ?: InAppRating()
                }

        // Emits only after both flows have produced a value, then again whenever either one
        // changes.
        return usageStatisticFlow.combine(ratingFlow) { statistics, rating ->
            CombinedInAppRating(inAppRating = rating, appUsageStats = statistics)
        }
    }

    override fun increaseAppLaunch() {
        updateAppUsageStatistics { it.copyAndIncrementAppLaunch() }
    }

    override fun increaseNumberOfArticleRead() {
        updateAppUsageStatistics { it.copyAndIncrementArticleRead() }
    }

    override fun increaseNumberOfGamePageOpened() {
        updateAppUsageStatistics { it.copyAndIncrementGamePageView() }
    }

    override fun increaseNumberOfSuccessfulPlayBack() {
        updateAppUsageStatistics { it.copyAndConsecutiveSuccessfulPlayback() }
    }

    override fun resetNumberOfSuccessfulPlayBack() {
        updateAppUsageStatistics { it.copyAndResetConsecutiveSuccessfulPlayback() }
    }

    /**
     * Passing false still records the survey as handled; the flag tells completion apart from
     * dismissal.
     */
    override fun setAppSurveyHasBeenCompletedOrDismissed(surveyId: String, completed: Boolean) {
        updateAppSurvey(surveyId) { it.copyWithCompletionState(completed) }
    }

    override fun setAppSurveyLastPromptDate(surveyId: String) {
        updateAppSurvey(surveyId) { it.copyWithLastPromptDate() }
    }

    override fun setInAppRatingLastPromptDate() {
        updateInAppRating { it.copyWithLastPromptDate() }
    }

    // Decodes a stored value, or returns null when it cannot be decoded.
    private inline fun <reified T> decodeOrNull(encoded: String): T? =
        try {
            // Decoding as nullable T lets a stored JSON null come back as null rather than
            // failing.
            json.decodeFromString<T?>(encoded)
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * Read, modify and write are separate steps with no lock, so two concurrent updates can lose
     * one of them.
     */
    private fun updateAppSurvey(surveyId: String, updateFunc: (AppSurvey) -> AppSurvey) {
        val surveys: MutableMap<String, AppSurvey> =
            (safeSettings.settings
                    .getStringOrNull(APP_SURVEY_KEY)
                    ?.let { decodeOrNull<Map<String, AppSurvey>>(it) } ?: emptyMap())
                .toMutableMap()

        // An unknown survey id starts from a default AppSurvey, so the first update for an id
        // creates its entry.
        val survey = surveys.getOrElse(surveyId) { AppSurvey() }
        val updatedSurvey = updateFunc(survey)

        surveys[surveyId] = updatedSurvey
        // The whole map is rewritten under one key; a read that failed to decode was treated as
        // empty, so that write drops every other survey stored before.
        safeSettings.settings.putString(APP_SURVEY_KEY, json.encodeToString(surveys))
    }

    private fun updateInAppRating(updateFunc: (InAppRating) -> InAppRating) {
        val rating =
            safeSettings.settings
                .getStringOrNull(IN_APP_RATING)
                ?.let { decodeOrNull<InAppRating>(it) }
                ?: InAppRating()
        val updatedRating = updateFunc(rating)

        safeSettings.settings.putString(IN_APP_RATING, json.encodeToString(updatedRating))
    }

    /**
     * A missing or undecodable value starts from default statistics, so counters restart from zero
     * in that case.
     */
    private fun updateAppUsageStatistics(updateFunc: (AppUsageStatistics) -> AppUsageStatistics) {
        val statistics =
            safeSettings.settings
                .getStringOrNull(APP_USAGE_STATISTICS)
                ?.let { decodeOrNull<AppUsageStatistics>(it) }
                ?: AppUsageStatistics()
        val updatedStatistics = updateFunc(statistics)

        safeSettings.settings.putString(APP_USAGE_STATISTICS, json.encodeToString(updatedStatistics))
    }

    /**
     * The install date is set only on the first launch recorded while it is null; later launches
     * keep it.
     */
    private fun AppUsageStatistics.copyAndIncrementAppLaunch(): AppUsageStatistics =
        this.copy(
            numberOfAppLaunches = this.numberOfAppLaunches + 1,
            firstInstallDateEpoch = this.firstInstallDateEpoch ?: Clock.System.now().toEpochMilliseconds(),
        )

    private fun AppUsageStatistics.copyAndIncrementArticleRead(): AppUsageStatistics =
        this.copy(numberOfArticleRead = this.numberOfArticleRead + 1)

    private fun AppUsageStatistics.copyAndIncrementGamePageView(): AppUsageStatistics =
        this.copy(numberOfGamePageView = this.numberOfGamePageView + 1)

    private fun AppUsageStatistics.copyAndConsecutiveSuccessfulPlayback(): AppUsageStatistics =
        this.copy(
            numberOfConsecutiveSuccessfulPlayback = this.numberOfConsecutiveSuccessfulPlayback + 1,
        )

    /**
     * Only the consecutive playback count is reset; the other counters keep their values.
     */
    private fun AppUsageStatistics.copyAndResetConsecutiveSuccessfulPlayback(): AppUsageStatistics =
        this.copy(
            numberOfConsecutiveSuccessfulPlayback = 0,
        )

    /**
     * Timestamps are epoch milliseconds from the system clock, matching firstInstallDateEpoch.
     */
    private fun AppSurvey.copyWithLastPromptDate(): AppSurvey =
        AppSurvey(lastPromptDateEpoch = Clock.System.now().toEpochMilliseconds(), hasBeenCompletedOrDismissed = hasBeenCompletedOrDismissed)

    private fun AppSurvey.copyWithCompletionState(completed: Boolean): AppSurvey =
        AppSurvey(lastPromptDateEpoch = lastPromptDateEpoch, hasBeenCompletedOrDismissed = completed)

    private fun InAppRating.copyWithLastPromptDate(): InAppRating =
        InAppRating(lastPromptDateEpoch = Clock.System.now().toEpochMilliseconds())

    /**
     * These keys name persisted data; renaming one makes previously stored values unreachable.
     */
    companion object {
        private const val APP_SURVEY_KEY = "APP_SURVEY"
        private const val APP_USAGE_STATISTICS = "APP_USAGE_STATISTICS"
        private const val IN_APP_RATING = "IN_APP_RATING"
    }
}
