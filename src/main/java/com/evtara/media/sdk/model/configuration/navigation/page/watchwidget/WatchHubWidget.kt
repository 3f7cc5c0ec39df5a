package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.model.configuration.ThemedImageUrl
import java.io.Serializable
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

sealed interface WatchHubWidget : Serializable {
    @kotlinx.serialization.Serializable
    enum class Background {
        /**
         * Serialized names differ in case style, so they must match the payload exactly.
         */
        @SerialName("None")
        NONE,

        @SerialName("primaryBackground")
        PRIMARY_BACKGROUND,
    }

    val type: String
    val title: String?
    val imageUrl: ThemedImageUrl?

    @SerialName(ANALYTICS_NAME_SERIAL_NAME)
    val analyticsNameRaw: String?

    /**
     * Prefers the analytics name. If not set then the title. If not set then the string "n/a".
     */
    val analyticsName: String?
        get() = analyticsNameRaw ?: title ?: "n/a"

    companion object {
        val serializer = PolymorphicSerializer(WatchHubWidget::class)

        // The name of the serialized `analyticsNameRaw` field
        const val ANALYTICS_NAME_SERIAL_NAME = "analyticsName"

        /**
         * Built once on first access and shared by every caller of serializerModule.
         */
        private val serializerModuleLazy = lazy { createSerializerModule() }

        val serializerModule: SerializersModule
            get() = serializerModuleLazy.value

        private fun createSerializerModule(): SerializersModule = SerializersModule {
            // Any widget whose type discriminator matches no registered subclass decodes as
            // UnknownWatchHubWidget, so an unrecognized widget type does not fail decoding.
            polymorphicDefaultDeserializer(WatchHubWidget::class) {
                defaultDeserializer(it)
            }

            // A new widget subclass must be registered here, or it is decoded through the default
            // deserializer as unknown.
            polymorphic(WatchHubWidget::class) {
                subclass(IconRotatorWatchHubWidget::class, IconRotatorWatchHubWidget.serializer())
                subclass(PosterCarouselWidget::class, PosterCarouselWidget.serializer())
                subclass(VideoThumbnailCarouselWidget::class, VideoThumbnailCarouselWidget.serializer())
                subclass(ShowcaseCarouselWatchHubWidget::class, ShowcaseCarouselWatchHubWidget.serializer())
                subclass(LiveScheduleWatchHubWidget::class, LiveScheduleWatchHubWidget.serializer())
                subclass(VideoRecommendationsWidget::class, VideoRecommendationsWidget.serializer())
                subclass(UnknownWatchHubWidget::class, UnknownWatchHubWidget.serializer())
            }
        }

        /**
         * Every class name, including null, maps to the unknown-widget serializer.
         */
        private fun defaultDeserializer(className: String?) = when (className) {
            else -> UnknownWatchHubWidget.serializer()
        }
    }
}
