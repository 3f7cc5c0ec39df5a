package com.evtara.media.articles.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.evtara.media.articles.graphql.adapter.GetArticleQuery_ResponseAdapter
import com.evtara.media.articles.graphql.adapter.GetArticleQuery_VariablesAdapter
import com.evtara.media.articles.graphql.fragment.ArticleFields
import com.evtara.media.articles.graphql.fragment.BiosFields
import com.evtara.media.articles.graphql.fragment.BodyContentFields
import com.evtara.media.articles.graphql.fragment.EmbedBodyContentFields
import com.evtara.media.articles.graphql.fragment.HtmltextBodyContentFields
import com.evtara.media.articles.graphql.fragment.ImageFields
import com.evtara.media.articles.graphql.fragment.ImageRenditionFields
import com.evtara.media.articles.graphql.fragment.RelatedArticleRelatedContentFields
import com.evtara.media.articles.graphql.fragment.RelatedContentFields
import com.evtara.media.articles.graphql.fragment.TagInfoFields
import com.evtara.media.articles.graphql.fragment.VideoFields
import com.evtara.media.articles.graphql.fragment.WidgetBodyContentFields
import com.evtara.media.articles.graphql.selections.GetArticleQuerySelections
import com.evtara.media.articles.graphql.type.QueryBuilder
import com.evtara.media.articles.graphql.type.buildQuery
import com.evtara.media.articles.graphql.type.__CustomScalarAdapters
import com.evtara.media.articles.graphql.type.__Schema
import java.io.IOException

import korlibs.time.DateTimeTz

/**
 * Apollo operation for one article looked up by brand and sourceId; both are non-null String
 * variables, so neither may be omitted from the request.
 */
data class GetArticleQuery(
  val brand: kotlin.String,
  val sourceId: kotlin.String
) : Query<GetArticleQuery.Data> {
  /**
   * Returns the fixed hash so the operation can be named by id instead of by its full text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetArticleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = GetArticleQuery_ResponseAdapter.Data.obj()

  /**
   * Root field named "data" of the schema Query type; the selections tree lets the response be
   * read and normalized without the adapter.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.evtara.media.articles.graphql.type.Query.type
  )
    .selections(GetArticleQuerySelections.__root)
    .build()

  /**
   * getArticle is nullable, so a request that finds no article gives Data with getArticle null
   * rather than an error here.
   */
  data class Data(
    val getArticle: GetArticle?
  ) : Query.Data {
    data class GetArticle(
      val __typename: String,
      override val title: String?,
      override val publishedDate: DateTimeTz?,
      override val tagInfo: List<TagInfo?>?,
      override val heroImages: List<HeroImage>?,
      override val heroVideos: List<HeroVideo>?,
      override val embeddedVideos: List<EmbeddedVideo>?,
      override val bodyContent: List<BodyContent>,
      override val bios: List<Bio>?,
      override val relatedContent: List<RelatedContent>?,
      override val canonicalUrl: String?,
      override val byline: String?,
      override val creditLine: String?
    ) : ArticleFields {
      /**
       * Drops null entries, e.g. [a, null, b] becomes [a, b]; it returns null when tagInfo itself
       * is null, not an empty list.
       */
      fun tagInfoFilterNotNull(): List<TagInfo>? = tagInfo?.filterNotNull()

      companion object {
        // The cast always succeeds because GetArticle implements ArticleFields; it exists so
        // callers can reach fragment fields in a uniform way.
        fun GetArticle.articleFields(): ArticleFields? = this as? ArticleFields
      }

      /**
       * EmbeddedVideo and HeroVideo read the same videoFields fragment, but each keeps its own
       * type, so neither can stand in for the other.
       */
      data class EmbeddedVideo(
        override val __typename: String,
        override val clipId: String?,
        override val title: String?,
        override val duration: String?,
        override val image: Image?,
        override val authenticated: Boolean?,
        override val liveStream: Boolean?,
        override val offTime: DateTimeTz?,
        override val onTime: DateTimeTz?
      ) : VideoFields, ArticleFields.EmbeddedVideo {
        companion object {
          fun EmbeddedVideo.videoFields(): VideoFields? = this as? VideoFields
        }

        data class Image(
          override val __typename: String,
          override val description: String?,
          override val imageSourceURL: String?,
          override val imageRenditions: List<ImageRendition?>?
        ) : ImageFields, VideoFields.Image, ArticleFields.EmbeddedVideo.Image {
          /**
           * Gives null when imageRenditions is null and leaves out null renditions otherwise.
           */
          fun imageRenditionsFilterNotNull(): List<ImageRendition>? = imageRenditions?.filterNotNull()

          companion object {
            fun Image.imageFields(): ImageFields? = this as? ImageFields
          }

          data class ImageRendition(
            override val __typename: String,
            override val width: String?,
            override val height: String?,
            override val url: String?
          ) : ImageRenditionFields, ImageFields.ImageRendition, VideoFields.Image.ImageRendition,
              ArticleFields.EmbeddedVideo.Image.ImageRendition {
            companion object {
              fun ImageRendition.imageRenditionFields(): ImageRenditionFields? = this as? ImageRenditionFields
            }
          }
        }
      }

      data class HeroImage(
        override val __typename: String,
        override val description: String?,
        override val imageSourceURL: String?,
        override val imageRenditions: List<ImageRendition?>?
      ) : ImageFields, ArticleFields.HeroImage {
        fun imageRenditionsFilterNotNull(): List<ImageRendition>? = imageRenditions?.filterNotNull()

        companion object {
          fun HeroImage.imageFields(): ImageFields? = this as? ImageFields
        }

        data class ImageRendition(
          override val __typename: String,
          override val width: String?,
          override val height: String?,
          override val url: String?
        ) : ImageRenditionFields, ImageFields.ImageRendition, ArticleFields.HeroImage.ImageRendition {
          companion object {
            fun ImageRendition.imageRenditionFields(): ImageRenditionFields? = this as? ImageRenditionFields
          }
        }
      }

      data class Bio(
        override val __typename: String,
        override val firstName: String?,
        override val lastName: String?,
        override val jobTitle: String?,
        override val image: Image?
      ) : BiosFields, ArticleFields.Bio {
        companion object {
          fun Bio.biosFields(): BiosFields? = this as? BiosFields
        }

        data class Image(
          override val __typename: String,
          override val description: String?,
          override val imageSourceURL: String?,
          override val imageRenditions: List<ImageRendition?>?
        ) : ImageFields, BiosFields.Image, ArticleFields.Bio.Image {
          fun imageRenditionsFilterNotNull(): List<ImageRendition>? = imageRenditions?.filterNotNull()

          companion object {
            fun Image.imageFields(): ImageFields? = this as? ImageFields
          }

          data class ImageRendition(
            override val __typename: String,
            override val width: String?,
            override val height: String?,
            override val url: String?
          ) : ImageRenditionFields, ImageFields.ImageRendition, BiosFields.Image.ImageRendition,
              ArticleFields.Bio.Image.ImageRendition {
            companion object {
              fun ImageRendition.imageRenditionFields(): ImageRenditionFields? = this as? ImageRenditionFields
            }
          }
        }
      }

      data class TagInfo(
        override val __typename: String,
        override val type: String?,
        override val tagId: String?,
        override val languageData: List<LanguageDatum?>?
      ) : TagInfoFields, ArticleFields.TagInfo {
        fun languageDataFilterNotNull(): List<LanguageDatum>? = languageData?.filterNotNull()

        companion object {
          fun TagInfo.tagInfoFields(): TagInfoFields? = this as? TagInfoFields
        }

        /**
         * LanguageDatum has no __typename because the tagInfoFields fragment selects only
         * languageCode and title for languageData.
         */
        data class LanguageDatum(
          override val languageCode: String?,
          override val title: String?
        ) : TagInfoFields.LanguageDatum, ArticleFields.TagInfo.LanguageDatum
      }

      data class HeroVideo(
        override val __typename: String,
        override val clipId: String?,
        override val title: String?,
        override val duration: String?,
        override val image: Image?,
        override val authenticated: Boolean?,
        override val liveStream: Boolean?,
        override val offTime: DateTimeTz?,
        override val onTime: DateTimeTz?
      ) : VideoFields, ArticleFields.HeroVideo {
        companion object {
          fun HeroVideo.videoFields(): VideoFields? = this as? VideoFields
        }

        data class Image(
          override val __typename: String,
          override val description: String?,
          override val imageSourceURL: String?,
          override val imageRenditions: List<ImageRendition?>?
        ) : ImageFields, VideoFields.Image, ArticleFields.HeroVideo.Image {
          fun imageRenditionsFilterNotNull(): List<ImageRendition>? = imageRenditions?.filterNotNull()

          companion object {
            fun Image.imageFields(): ImageFields? = this as? ImageFields
          }

          data class ImageRendition(
            override val __typename: String,
            override val width: String?,
            override val height: String?,
            override val url: String?
          ) : ImageRenditionFields, ImageFields.ImageRendition, VideoFields.Image.ImageRendition,
              ArticleFields.HeroVideo.Image.ImageRendition {
            companion object {
              fun ImageRendition.imageRenditionFields(): ImageRenditionFields? = this as? ImageRenditionFields
            }
          }
        }
      }

      /**
       * Polymorphic item: RelatedArticleRelatedContent when __typename is RelatedArticle,
       * OtherRelatedContent for any other type, which carries only __typename.
       */
      interface RelatedContent : RelatedContentFields, ArticleFields.RelatedContent {
        override val __typename: String

        companion object {
          /**
           * Gives null for every item that is not a RelatedArticle, so callers should expect nulls
           * when mapping over the list.
           */
          fun RelatedContent.asRelatedArticle(): RelatedArticleRelatedContent? =
              this as? RelatedArticleRelatedContent

          fun RelatedContent.relatedContentFields(): RelatedContentFields? = this as? RelatedContentFields
        }
      }

      data class RelatedArticleRelatedContent(
        override val __typename: String,
        override val sourceId: String?,
        override val contentType: String?,
        override val title: String?,
        override val imageSourceURL: String?,
        override val published: Boolean?,
        override val relatedImagesURL: String?,
        override val description: String?
      ) : RelatedContent, RelatedArticleRelatedContentFields, ArticleFields.RelatedArticleRelatedContent

      /**
       * Catch-all so that related content types the client does not know yet still parse instead
       * of failing.
       */
      data class OtherRelatedContent(
        override val __typename: String
      ) : RelatedContent, RelatedContentFields, ArticleFields.RelatedContent

      /**
       * Polymorphic body item: Embed, htmltext or Widget by __typename, with OtherBodyContent for
       * every other type.
       */
      interface BodyContent : BodyContentFields, ArticleFields.BodyContent {
        override val __typename: String

        companion object {
          /**
           * Each as* helper is a safe cast that gives null on a mismatch, so only one of asEmbed,
           * asHtmltext and asWidget is non-null for a given item.
           */
          fun BodyContent.asEmbed(): EmbedBodyContent? = this as? EmbedBodyContent

          fun BodyContent.asHtmltext(): HtmltextBodyContent? = this as? HtmltextBodyContent

          fun BodyContent.asWidget(): WidgetBodyContent? = this as? WidgetBodyContent

          fun BodyContent.bodyContentFields(): BodyContentFields? = this as? BodyContentFields
        }
      }

      data class EmbedBodyContent(
        override val __typename: String,
        override val role: String,
        override val url: String?,
        override val html: String?,
        override val tableHeader: String?,
        override val title: String?,
        override val description: String?,
        override val caption: String?,
        override val byLine: String?,
        override val clipId: String?,
        override val thumbnailURL: String?
      ) : BodyContent, EmbedBodyContentFields, ArticleFields.EmbedBodyContent

      data class WidgetBodyContent(
        override val __typename: String,
        override val role: String,
        override val gameId: String?,
        override val league: List<String?>?,
        override val type: String?
      ) : BodyContent, WidgetBodyContentFields, ArticleFields.WidgetBodyContent {
        /**
         * Same null handling as the other FilterNotNull helpers: a null league stays null and null
         * entries are dropped.
         */
        fun leagueFilterNotNull(): List<String>? = league?.filterNotNull()
      }

      data class HtmltextBodyContent(
        override val __typename: String,
        override val html: String?
      ) : BodyContent, HtmltextBodyContentFields, ArticleFields.HtmltextBodyContent

      /**
       * Keeps unknown content types in the list with only __typename, so the position and count of
       * body items match the response.
       */
      data class OtherBodyContent(
        override val __typename: String
      ) : BodyContent, BodyContentFields, ArticleFields.BodyContent
    }
  }

  companion object {
    /**
     * Hash that identifies this exact document; id() returns it, so it has to change whenever
     * OPERATION_DOCUMENT changes or the two will refer to different queries.
     */
    const val OPERATION_ID: String =
        "17186be04e6b7bb511eb4acc5ce1dfd57c26f63763eed4be6f706733efd80efe"

    /**
     * The selection text sent to the server. Every field in the nested data classes below mirrors
     * a field in this string, and the response adapter reads in that shape, so a field added here
     * without matching the classes and adapters will not reach the models.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetArticle(${'$'}brand: String!, ${'$'}sourceId: String!) { getArticle(brand: ${'$'}brand, sourceId: ${'$'}sourceId) { __typename ...articleFields } }  fragment tagInfoFields on tagInfo { type tagId languageData { languageCode title } }  fragment imageRenditionFields on ImageRendition { width height url }  fragment imageFields on Image { description imageSourceURL imageRenditions { __typename ...imageRenditionFields } }  fragment videoFields on Video { clipId title duration image { __typename ...imageFields } authenticated liveStream offTime onTime }  fragment bodyContentFields on Content { __typename ... on htmltext { html } ... on Embed { role url html tableHeader title description caption byLine clipId thumbnailURL } ... on Widget { role gameId league type } }  fragment biosFields on Bios { firstName lastName jobTitle image { __typename ...imageFields } }  fragment relatedContentFields on RelatedContent { __typename ... on RelatedArticle { sourceId contentType title imageSourceURL published relatedImagesURL description } }  fragment articleFields on Article { title publishedDate tagInfo { __typename ...tagInfoFields } heroImages { __typename ...imageFields } heroVideos { __typename ...videoFields } embeddedVideos { __typename ...videoFields } bodyContent { __typename ...bodyContentFields } bios { __typename ...biosFields } relatedContent { __typename ...relatedContentFields } canonicalUrl byline creditLine }"

    const val OPERATION_NAME: String = "GetArticle"

    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(GetArticleQuery_ResponseAdapter.Data, GetArticleQuerySelections.__root,
    "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
