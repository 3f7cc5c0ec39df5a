package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.evtara.media.articles.graphql.scalar.dateTimeAdapter
import korlibs.time.DateTimeTz

/**
 * Test builder for Article values. Every property is stored in the same __fields map under its own
 * name.
 */
@ApolloExperimental
public class ArticleBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val biosValues: MutableMap<String, Any?> = __fields

  private val bodyContentValues: MutableMap<String, Any?> = __fields

  private val bylineValues: MutableMap<String, Any?> = __fields

  private val canonicalUrlValues: MutableMap<String, Any?> = __fields

  private val creditLineValues: MutableMap<String, Any?> = __fields

  private val embeddedVideosValues: MutableMap<String, Any?> = __fields

  private val heroImagesValues: MutableMap<String, Any?> = __fields

  private val heroVideosValues: MutableMap<String, Any?> = __fields

  /**
   * publishedDate is the only property with an adapter. It wraps dateTimeAdapter as nullable, so
   * null is stored as null and other values go through the date format.
   */
  private val publishedDateProperty: BuilderProperty<DateTimeTz?> =
      BuilderProperty(dateTimeAdapter.nullable())

  private val relatedContentValues: MutableMap<String, Any?> = __fields

  private val tagInfoValues: MutableMap<String, Any?> = __fields

  private val titleValues: MutableMap<String, Any?> = __fields

  /**
   * The result wraps the same __fields map, so it holds exactly the properties that were set on
   * this builder.
   */
  fun build() = ArticleMap(__fields)

  public var bios: List<BiosMap>? by biosValues

  public var bodyContent: List<ContentMap> by bodyContentValues

  public var byline: String? by bylineValues

  public var canonicalUrl: String? by canonicalUrlValues

  public var creditLine: String? by creditLineValues

  public var embeddedVideos: List<VideoMap>? by embeddedVideosValues

  public var heroImages: List<ImageMap>? by heroImagesValues

  public var heroVideos: List<VideoMap>? by heroVideosValues

  public var publishedDate: DateTimeTz? by publishedDateProperty

  public var relatedContent: List<RelatedContentMap>? by relatedContentValues

  public var tagInfo: List<TagInfoMap>? by tagInfoValues

  public var title: String? by titleValues
}
