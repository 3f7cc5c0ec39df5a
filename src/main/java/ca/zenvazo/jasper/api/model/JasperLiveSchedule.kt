package ca.zenvazo.jasper.api.model

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.JasperLiveScheduleLabelStrategies
import kotlinx.serialization.Serializable

/**
 * Class representing a provided live schedule.
 *
 * @property channelAffiliateSchedule Associated selected schedule of the live video.
 * @property liveScheduleConfiguration Associated Brand Player configuration for the live schedule.
 * @property title Title of the selected schedule.
 * @property name Name of the selected schedule.
 * @property images Images of the selected schedule.
 * @property configurableTitleOrName single JasperLiveSchedule property that Brand Player applications can
 * standardize on. Reads from either title or name depending on brand configuration.
 * @property description single JasperLiveSchedule property that Brand Player applications can
 * standardize on. Reads from either Long or Short description depending on brand configuration.
 * @property startTime Associated selected schedule start time.
 * @property endTime Associated selected schedule end time.
 * @property episodeNumber Episode number if present, [null] otherwise
 * @property seasonNumber Season number if present, [null] otherwise
 * @property ratings Ratings of the selected schedule.
 * @property genres Genres of the selected schedule.
 */
@Serializable
class JasperLiveSchedule(
    private val channelAffiliateSchedule: JasperChannelAffiliateSchedule,
    private val liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration
) {
    /**
     * These are snapshots of the schedule taken at construction; they are derived only from the
     * two constructor values, so equality and hashing can ignore them.
     */
    val title: String? = channelAffiliateSchedule.title
    val name: String? = channelAffiliateSchedule.name
    val images: List<JasperImage> = channelAffiliateSchedule.images
    /**
     * Resolved once, when the object is built: the label strategy is read from the configuration
     * here, so a copy with a different configuration is needed to switch between title and name.
     */
    val configurableTitleOrName: String? = when (JasperLiveScheduleLabelStrategies.Title.fromConfigValue(liveScheduleConfiguration.titleLabel)) {
        JasperLiveScheduleLabelStrategies.Title.TITLE -> {
            channelAffiliateSchedule.title
        }

        JasperLiveScheduleLabelStrategies.Title.NAME -> {
            channelAffiliateSchedule.name
        }
    }
    /**
     * Same rule as the title: the short or long description is chosen at construction, and the
     * result may be null when the chosen field is absent even if the other one is set.
     */
    val description: String? = when (JasperLiveScheduleLabelStrategies.Description.fromConfigValue(liveScheduleConfiguration.descriptionLabel)) {
        JasperLiveScheduleLabelStrategies.Description.SHORT -> {
            channelAffiliateSchedule.shortDescription
        }

        JasperLiveScheduleLabelStrategies.Description.LONG -> {
            channelAffiliateSchedule.longDescription
        }
    }
    val startTime: String? = channelAffiliateSchedule.startTime
    val endTime: String? = channelAffiliateSchedule.endTime
    val episodeNumber: String? = channelAffiliateSchedule.episodeNumber
    val seasonNumber: Int? = channelAffiliateSchedule.seasonNumber
    val ratings: List<JasperRatingWarning> = channelAffiliateSchedule.ratings
    val genres: List<String> = channelAffiliateSchedule.genres

    /**
     * Hand-written because this is not a data class; it rebuilds through the constructor so every
     * derived property is recomputed from the new inputs.
     */
    fun copy(
        channelAffiliateSchedule: JasperChannelAffiliateSchedule = this.channelAffiliateSchedule,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration = this.liveScheduleConfiguration
    ): JasperLiveSchedule {
        return JasperLiveSchedule(
            channelAffiliateSchedule,
            liveScheduleConfiguration
        )
    }

    /**
     * Equality covers only the two constructor values, since every public property is a pure
     * function of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JasperLiveSchedule) return false
        if (channelAffiliateSchedule != other.channelAffiliateSchedule) return false
        if (liveScheduleConfiguration != other.liveScheduleConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = channelAffiliateSchedule.hashCode()
        // Combines the two constructor values with the usual multiplier of 31, matching the fields
        // compared in equals.
        result = 31 * result + liveScheduleConfiguration.hashCode()
        return result
    }

    override fun toString(): String {
        return "JasperLiveSchedule(channelAffiliateSchedule=$channelAffiliateSchedule, liveScheduleConfiguration=$liveScheduleConfiguration)"
    }
}
