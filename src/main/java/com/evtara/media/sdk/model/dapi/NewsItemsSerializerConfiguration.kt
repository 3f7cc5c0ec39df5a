package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.serialization.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

object NewsItemsSerializerConfiguration {

    /**
     * Registers every concrete NewsModel by its serial name so a polymorphic list of news items
     * can be decoded from one feed.
     */
    val serializerModule = SerializersModule {
        polymorphic(ItemModel.NewsModel::class) {
            subclass(VideoNewsModel::class)
            subclass(ArticleNewsModel::class)
            subclass(LinkNewsModel::class)
            subclass(FeedWidgetNewsModel::class)
            subclass(PostAudioNewsModel::class)
            subclass(AudioNewsModel::class)
            subclass(UnknownNewsModel::class)
            subclass(FeedWidgetEventStatusNewsModel::class)
            subclass(FeedWidgetVideoNewsModel::class)
            subclass(FeedWidgetStatsWidgetNewsModel::class)
            subclass(AdNewsModel::class)
            subclass(ArNewsModel::class)
            // Any type name not registered above lands here, so a new news type never makes
            // decoding fail; both stat widget names map to GameStatusEventNewsModel, everything
            // else to UnknownNewsModel.
            defaultDeserializer {
                when (it) {
                    EVENT_STATUS_NEWS_TYPE_1,
                    EVENT_STATUS_NEWS_TYPE_2 -> GameStatusEventNewsModel.serializer()
                    else -> UnknownNewsModel.serializer()
                }
            }
        }

        // Fields marked contextual of type Instant are read and written through InstantSerializer.
        contextual(Instant::class, InstantSerializer)
    }

    private const val EVENT_STATUS_NEWS_TYPE_1 = "Stat Widget"
    private const val EVENT_STATUS_NEWS_TYPE_2 = "Stat Widget V2"
}
