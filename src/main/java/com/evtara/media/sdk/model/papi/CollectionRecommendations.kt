package com.evtara.media.sdk.model.papi

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.toTimeFormat
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.OptionalLocalizeText
import com.evtara.media.sdk.model.dapi.AdaptiveImage
import com.evtara.media.sdk.model.dapi.ArticleNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.VideoNewsModel
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@Serializable
data class  CollectionRecommendations(
    val collection: PapiCollection,
    val recommendations: List<Recommendation> = emptyList()
) {

    @Serializable
    data class PapiCollection(
        val id: String,
        @SerialName("displayNames") private val optionalDisplayNames: OptionalLocalizeText?
    ) {
        /**
         * Transient so it is rebuilt from the optional names on decode; a missing language, or
         * missing names, becomes an empty string.
         */
        @Transient
        val displayNames = LocalizeText(
            optionalDisplayNames?.en ?: "",
            optionalDisplayNames?.fr ?: ""
        )
    }

    @Serializable
    sealed interface Recommendation {

        val contentId: String
        val type : String
        fun toNewsModel(): ItemModel.NewsModel?

        companion object {
            // Decoding through this serializer needs serializerModule installed in the format, or
            // the subclasses cannot be resolved.
            val serializer: PolymorphicSerializer<Recommendation> = PolymorphicSerializer(Recommendation::class)

            // Unregistered type names fall back to Unknown
            val serializerModule: SerializersModule by lazy {
                SerializersModule {
                    polymorphic(Recommendation::class) {
                        subclass(Article::class, Article.serializer())
                        subclass(Media::class, Media.serializer())
                        subclass(Unknown::class, Unknown.serializer())
                        // Any type name not registered above decodes as Unknown instead of failing
                        // the whole list.
                        this@SerializersModule.polymorphicDefaultDeserializer(Recommendation::class) {
                            Unknown.serializer()
                        }
                    }
                }
            }
        }

        @SerialName(Article.TYPE_NAME)
        @Serializable
        data class Article (
            @SerialName("articleId")
            private val idInternal: String,

            @SerialName("desc")
            val description: Description,

            val article: Article = Article()
        ) : Recommendation {
            @Transient
            override val type = TYPE_NAME
            @Transient
            val articleId: String = idInternal.split(".").take(2).joinToString(".")
            @Transient
            override val contentId = articleId

            @Serializable
            data class Description(
                val title: String,
                val author: String? = null,
                val date: String,
                val thumbnail: String? = null,
            )

            @Serializable
            data class Article(
                val tags: List<String> = emptyList(),
            )

            override fun toNewsModel(): ItemModel.NewsModel {
                return ArticleNewsModel(
                    author = description.author.orEmpty(),
                    headline = description.title,
                    idInternal = articleId.filter { it.isDigit() || it == '.' },
                    title = description.title,
                    publishingDate = description.date,
                    categories = article.tags,
                    images = listOf(AdaptiveImage(url = description.thumbnail.orDefault(" ")))
                )
            }
            companion object {
                const val TYPE_NAME = "ARTICLE"
            }
        }

        @Serializable
        @SerialName(Media.TYPE_NAME)
        data class Media(
            override val contentId: String,
            val mediaId: String,
            @SerialName("desc")
            val description: Description,
            @SerialName("content")
            val video: Video = Video()
        ) : Recommendation {
            @Transient
            override val type: String = TYPE_NAME

            override fun toNewsModel(): ItemModel.NewsModel {
                return VideoNewsModel(
                    axisId = contentId,
                    rawDuration = description.duration,
                    id = contentId,
                    title = description.title,
                    publishingDate = description.date,
                    categories = video.keywords,
                    images = listOf(AdaptiveImage(url = description.thumbnail.orDefault(" ")))
                )
            }

            @Serializable
            data class Description(
                val title: String,
                val date: String,
                val thumbnail: String? = null,
                @SerialName("duration") private val rawDuration: String? = null,
            ) {
                @Transient
                val duration = rawDuration?.toIntOrNull()?.toTimeFormat()
            }

            @Serializable
            data class Video(
                val keywords: List<String> = emptyList(),
                val name: String? = null,
                val contentType: String? = null,
            )
            companion object {
                const val TYPE_NAME = "MEDIA"
            }
        }

        @SerialName(Unknown.TYPE_NAME)
        @Serializable
        class Unknown : Recommendation {
            override val contentId: String = ""
            @Transient
            override val type: String = TYPE_NAME
            /**
             * Unknown entries produce no news model, so callers mapping recommendations must drop
             * nulls.
             */
            override fun toNewsModel(): ItemModel.NewsModel? = null
            companion object {
                const val TYPE_NAME = "UNKNOWN"
            }
        }
    }
}
