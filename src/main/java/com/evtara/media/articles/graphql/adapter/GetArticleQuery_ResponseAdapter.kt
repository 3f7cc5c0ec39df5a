package com.evtara.media.articles.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.evtara.media.articles.graphql.GetArticleQuery
import com.evtara.media.articles.graphql.scalar.dateTimeAdapter
import korlibs.time.DateTimeTz

public object GetArticleQuery_ResponseAdapter {
  /**
   * @link [GetArticleQuery.Data]
   */
  public object Data : Adapter<GetArticleQuery.Data> {
    /**
     * The position of each name in this list is the index the when branches switch on; reordering
     * or inserting a name without renumbering the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "getArticle"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleQuery.Data {
      var getArticle: GetArticleQuery.Data.GetArticle? = null
      // selectName returns the index of the next key in RESPONSE_NAMES or -1 for an unknown key or
      // the end of the object; any value that is not a known index ends the loop, so the order of
      // RESPONSE_NAMES must match the numbered branches below.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null getArticle key leaves the field null, because the object adapter is
          // wrapped in nullable and the variable starts at null.
          0 -> getArticle = GetArticle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetArticleQuery.Data(
        getArticle = getArticle
      )
    }

    /**
     * getArticle is always written, as JSON null when the value is null, matching what fromJson
     * accepts.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleQuery.Data
    ) {
      // The key name written must match the one read in RESPONSE_NAMES for toJson output to round
      // trip.
      writer.name("getArticle")
      GetArticle.obj().nullable().toJson(writer, customScalarAdapters, value.getArticle)
    }

    /**
     * @link [GetArticleQuery.Data.GetArticle]
     */
    private object GetArticle : Adapter<GetArticleQuery.Data.GetArticle> {
      /**
       * Positions 0 through 12 here map one to one onto the branches in fromJson; keep both in
       * step when a field is added or removed.
       */
      public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "title",
        "publishedDate",
        "tagInfo",
        "heroImages",
        "heroVideos",
        "embeddedVideos",
        "bodyContent",
        "bios",
        "relatedContent",
        "canonicalUrl",
        "byline",
        "creditLine"
      )

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetArticleQuery.Data.GetArticle {
        var typename: String? = null
        var title: String? = null
        var publishedDate: DateTimeTz? = null
        var tagInfo: List<GetArticleQuery.Data.GetArticle.TagInfo?>? = null
        var heroImages: List<GetArticleQuery.Data.GetArticle.HeroImage>? = null
        var heroVideos: List<GetArticleQuery.Data.GetArticle.HeroVideo>? = null
        var embeddedVideos: List<GetArticleQuery.Data.GetArticle.EmbeddedVideo>? = null
        var bodyContent: List<GetArticleQuery.Data.GetArticle.BodyContent>? = null
        var bios: List<GetArticleQuery.Data.GetArticle.Bio>? = null
        var relatedContent: List<GetArticleQuery.Data.GetArticle.RelatedContent>? = null
        var canonicalUrl: String? = null
        var byline: String? = null
        var creditLine: String? = null
        // Keys can arrive in any order; each branch stores its value and the loop ends once
        // selectName signals no further known key, leaving unseen fields at their null start.
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // __typename uses the non-null string adapter, so an explicit JSON null for it fails
            // here rather than reaching the !! below.
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> title = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
            // publishedDate is converted by the custom scalar dateTimeAdapter, and a null or
            // absent value skips conversion and stays null.
            2 -> publishedDate = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
            // tagInfo differs from the other lists: both the list and each element may be null, so
            // a response such as [null, {...}] parses with a null entry kept at index 0.
            3 -> tagInfo = TagInfo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            // Elements of heroImages are not nullable, so a null entry inside the array fails
            // parsing, while a null for the whole array is accepted.
            4 -> heroImages = HeroImage.obj().list().nullable().fromJson(reader, customScalarAdapters)
            5 -> heroVideos = HeroVideo.obj().list().nullable().fromJson(reader, customScalarAdapters)
            6 -> embeddedVideos = EmbeddedVideo.obj().list().nullable().fromJson(reader, customScalarAdapters)
            // bodyContent is read with a list adapter that has no nullable wrapper, so a JSON null
            // here fails inside the list adapter rather than producing a null list; it is also the
            // only list on the article that the constructor below forces with !!.
            7 -> bodyContent = BodyContent.obj().list().fromJson(reader, customScalarAdapters)
            8 -> bios = Bio.obj().list().nullable().fromJson(reader, customScalarAdapters)
            9 -> relatedContent = RelatedContent.obj().list().nullable().fromJson(reader, customScalarAdapters)
            10 -> canonicalUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
            11 -> byline = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
            12 -> creditLine = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // __typename and bodyContent are forced with !!, so a response missing either key throws a
        // NullPointerException here instead of producing a partial article; every other field may
        // be absent and stays null.
        return GetArticleQuery.Data.GetArticle(
          __typename = typename!!,
          title = title,
          publishedDate = publishedDate,
          tagInfo = tagInfo,
          heroImages = heroImages,
          heroVideos = heroVideos,
          embeddedVideos = embeddedVideos,
          bodyContent = bodyContent!!,
          bios = bios,
          relatedContent = relatedContent,
          canonicalUrl = canonicalUrl,
          byline = byline,
          creditLine = creditLine
        )
      }

      /**
       * Fields are written in RESPONSE_NAMES order and every field is always emitted, with nulls
       * written as JSON null, so output from toJson can be read back by fromJson.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetArticleQuery.Data.GetArticle
      ) {
        // __typename is written first in each object; the polymorphic readers such as BodyContent
        // rely on readTypename to find it before the other fields.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("title")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)

        writer.name("publishedDate")
        // The same dateTimeAdapter turns the DateTimeTz back into JSON, so reading and writing use
        // one format.
        dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.publishedDate)

        writer.name("tagInfo")
        TagInfo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tagInfo)

        writer.name("heroImages")
        HeroImage.obj().list().nullable().toJson(writer, customScalarAdapters, value.heroImages)

        writer.name("heroVideos")
        HeroVideo.obj().list().nullable().toJson(writer, customScalarAdapters, value.heroVideos)

        writer.name("embeddedVideos")
        EmbeddedVideo.obj().list().nullable().toJson(writer, customScalarAdapters, value.embeddedVideos)

        writer.name("bodyContent")
        // bodyContent is written without a nullable wrapper, matching the non-null value that
        // fromJson guarantees.
        BodyContent.obj().list().toJson(writer, customScalarAdapters, value.bodyContent)

        writer.name("bios")
        Bio.obj().list().nullable().toJson(writer, customScalarAdapters, value.bios)

        writer.name("relatedContent")
        RelatedContent.obj().list().nullable().toJson(writer, customScalarAdapters, value.relatedContent)

        writer.name("canonicalUrl")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.canonicalUrl)

        writer.name("byline")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.byline)

        writer.name("creditLine")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.creditLine)
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.Bio]
       */
      private object Bio : Adapter<GetArticleQuery.Data.GetArticle.Bio> {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "firstName",
          "lastName",
          "jobTitle",
          "image"
        )

        /**
         * A bio needs only __typename; names, job title and image may all be missing.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetArticleQuery.Data.GetArticle.Bio {
          var typename: String? = null
          var firstName: String? = null
          var lastName: String? = null
          var jobTitle: String? = null
          var image: GetArticleQuery.Data.GetArticle.Bio.Image? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> firstName = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> lastName = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> jobTitle = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              // The image is optional and is parsed by the Bio-specific Image adapter, which has
              // the same shape as the image adapters under EmbeddedVideo, HeroImage and HeroVideo
              // but builds a different nested type.
              4 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return GetArticleQuery.Data.GetArticle.Bio(
            __typename = typename!!,
            firstName = firstName,
            lastName = lastName,
            jobTitle = jobTitle,
            image = image
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.Bio
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("firstName")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.firstName)

          writer.name("lastName")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.lastName)

          writer.name("jobTitle")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.jobTitle)

          writer.name("image")
          Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        }

        /**
         * @link [GetArticleQuery.Data.GetArticle.Bio.Image]
         */
        private object Image : Adapter<GetArticleQuery.Data.GetArticle.Bio.Image> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "description",
            "imageSourceURL",
            "imageRenditions"
          )

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetArticleQuery.Data.GetArticle.Bio.Image {
            var typename: String? = null
            var description: String? = null
            var imageSourceURL: String? = null
            var imageRenditions:
                List<GetArticleQuery.Data.GetArticle.Bio.Image.ImageRendition?>? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> imageSourceURL = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Renditions allow both a null list and null entries, so individual missing
                // renditions do not fail the image.
                3 -> imageRenditions =
                    ImageRendition.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return GetArticleQuery.Data.GetArticle.Bio.Image(
              __typename = typename!!,
              description = description,
              imageSourceURL = imageSourceURL,
              imageRenditions = imageRenditions
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetArticleQuery.Data.GetArticle.Bio.Image
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("description")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)

            writer.name("imageSourceURL")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.imageSourceURL)

            writer.name("imageRenditions")
            ImageRendition.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                value.imageRenditions)
          }

          /**
           * @link [GetArticleQuery.Data.GetArticle.Bio.Image.ImageRendition]
           */
          private object ImageRendition : Adapter<GetArticleQuery.Data.GetArticle.Bio.Image.ImageRendition> {
            public val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "width",
              "height",
              "url"
            )

            /**
             * width and height are read as strings, not numbers, so a numeric JSON value here goes
             * through the string adapter rather than a number adapter.
             */
            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetArticleQuery.Data.GetArticle.Bio.Image.ImageRendition {
              var typename: String? = null
              var width: String? = null
              var height: String? = null
              var url: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  // width is kept as a nullable string exactly as received.
                  1 -> width = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  2 -> height = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  3 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              return GetArticleQuery.Data.GetArticle.Bio.Image.ImageRendition(
                __typename = typename!!,
                width = width,
                height = height,
                url = url
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetArticleQuery.Data.GetArticle.Bio.Image.ImageRendition
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("width")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.width)

              writer.name("height")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.height)

              writer.name("url")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
            }
          }
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.BodyContent]
       */
      private object BodyContent : Adapter<GetArticleQuery.Data.GetArticle.BodyContent> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetArticleQuery.Data.GetArticle.BodyContent {
          // readTypename must run before any other field is consumed, because the typename decides
          // which concrete adapter reads the rest of the object; the chosen adapter then continues
          // from the same reader and also receives the typename it already read.
          val __typename = reader.readTypename()

          // Dispatch is on the __typename value read by readTypename; the exact strings "Embed",
          // "htmltext" and "Widget" select a concrete adapter, and any other value, including one
          // added on the server later, falls through to OtherBodyContent, so an unknown body item
          // never fails parsing on its type alone.
          return when (__typename) {
            "Embed" -> EmbedBodyContent.fromJson(reader, customScalarAdapters, __typename)
            "htmltext" -> HtmltextBodyContent.fromJson(reader, customScalarAdapters, __typename)
            "Widget" -> WidgetBodyContent.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherBodyContent.fromJson(reader, customScalarAdapters, __typename)
          }

        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.BodyContent
        ) {
          // The when is exhaustive over the four shown subtypes; each branch writes the value
          // through its own concrete adapter, so the JSON written back carries the fields of that
          // variant only.
          when(value) {
            is GetArticleQuery.Data.GetArticle.HtmltextBodyContent ->
                HtmltextBodyContent.toJson(writer, customScalarAdapters, value)
            is GetArticleQuery.Data.GetArticle.EmbedBodyContent ->
                EmbedBodyContent.toJson(writer, customScalarAdapters, value)
            is GetArticleQuery.Data.GetArticle.WidgetBodyContent ->
                WidgetBodyContent.toJson(writer, customScalarAdapters, value)
            is GetArticleQuery.Data.GetArticle.OtherBodyContent ->
                OtherBodyContent.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.EmbeddedVideo]
       */
      private object EmbeddedVideo : Adapter<GetArticleQuery.Data.GetArticle.EmbeddedVideo> {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "clipId",
          "title",
          "duration",
          "image",
          "authenticated",
          "liveStream",
          "offTime",
          "onTime"
        )

        /**
         * An embedded video needs only __typename; clip data, flags and times are all optional.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetArticleQuery.Data.GetArticle.EmbeddedVideo {
          var typename: String? = null
          var clipId: String? = null
          var title: String? = null
          var duration: String? = null
          var image: GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image? = null
          var authenticated: Boolean? = null
          var liveStream: Boolean? = null
          var offTime: DateTimeTz? = null
          var onTime: DateTimeTz? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> clipId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> title = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> duration = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
              // authenticated and liveStream use the nullable boolean adapter, so a missing flag
              // stays null and is not treated as false.
              5 -> authenticated = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
              6 -> liveStream = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
              // offTime and onTime go through the custom dateTimeAdapter to a DateTimeTz; null
              // passes through without calling it.
              7 -> offTime = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
              8 -> onTime = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return GetArticleQuery.Data.GetArticle.EmbeddedVideo(
            __typename = typename!!,
            clipId = clipId,
            title = title,
            duration = duration,
            image = image,
            authenticated = authenticated,
            liveStream = liveStream,
            offTime = offTime,
            onTime = onTime
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.EmbeddedVideo
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("clipId")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.clipId)

          writer.name("title")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)

          writer.name("duration")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.duration)

          writer.name("image")
          Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)

          writer.name("authenticated")
          BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.authenticated)

          writer.name("liveStream")
          BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.liveStream)

          writer.name("offTime")
          dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.offTime)

          writer.name("onTime")
          dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.onTime)
        }

        /**
         * @link [GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image]
         */
        private object Image : Adapter<GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "description",
            "imageSourceURL",
            "imageRenditions"
          )

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image {
            var typename: String? = null
            var description: String? = null
            var imageSourceURL: String? = null
            var imageRenditions:
                List<GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image.ImageRendition?>? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> imageSourceURL = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> imageRenditions =
                    ImageRendition.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image(
              __typename = typename!!,
              description = description,
              imageSourceURL = imageSourceURL,
              imageRenditions = imageRenditions
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("description")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)

            writer.name("imageSourceURL")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.imageSourceURL)

            writer.name("imageRenditions")
            ImageRendition.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                value.imageRenditions)
          }

          /**
           * @link [GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image.ImageRendition]
           */
          private object ImageRendition : Adapter<GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image.ImageRendition> {
            public val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "width",
              "height",
              "url"
            )

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image.ImageRendition {
              var typename: String? = null
              var width: String? = null
              var height: String? = null
              var url: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> width = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  2 -> height = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  3 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              return GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image.ImageRendition(
                __typename = typename!!,
                width = width,
                height = height,
                url = url
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetArticleQuery.Data.GetArticle.EmbeddedVideo.Image.ImageRendition
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("width")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.width)

              writer.name("height")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.height)

              writer.name("url")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
            }
          }
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.HeroImage]
       */
      private object HeroImage : Adapter<GetArticleQuery.Data.GetArticle.HeroImage> {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "description",
          "imageSourceURL",
          "imageRenditions"
        )

        /**
         * A hero image needs only __typename; the remaining fields may be absent.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetArticleQuery.Data.GetArticle.HeroImage {
          var typename: String? = null
          var description: String? = null
          var imageSourceURL: String? = null
          var imageRenditions:
              List<GetArticleQuery.Data.GetArticle.HeroImage.ImageRendition?>? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> imageSourceURL = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> imageRenditions =
                  ImageRendition.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return GetArticleQuery.Data.GetArticle.HeroImage(
            __typename = typename!!,
            description = description,
            imageSourceURL = imageSourceURL,
            imageRenditions = imageRenditions
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.HeroImage
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("description")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)

          writer.name("imageSourceURL")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.imageSourceURL)

          writer.name("imageRenditions")
          ImageRendition.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
              value.imageRenditions)
        }

        /**
         * @link [GetArticleQuery.Data.GetArticle.HeroImage.ImageRendition]
         */
        private object ImageRendition : Adapter<GetArticleQuery.Data.GetArticle.HeroImage.ImageRendition> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "width",
            "height",
            "url"
          )

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetArticleQuery.Data.GetArticle.HeroImage.ImageRendition {
            var typename: String? = null
            var width: String? = null
            var height: String? = null
            var url: String? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> width = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> height = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return GetArticleQuery.Data.GetArticle.HeroImage.ImageRendition(
              __typename = typename!!,
              width = width,
              height = height,
              url = url
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetArticleQuery.Data.GetArticle.HeroImage.ImageRendition
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("width")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.width)

            writer.name("height")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.height)

            writer.name("url")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
          }
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.HeroVideo]
       */
      private object HeroVideo : Adapter<GetArticleQuery.Data.GetArticle.HeroVideo> {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "clipId",
          "title",
          "duration",
          "image",
          "authenticated",
          "liveStream",
          "offTime",
          "onTime"
        )

        /**
         * HeroVideo has the same fields and rules as EmbeddedVideo but builds its own types, so
         * changes to one do not reach the other.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetArticleQuery.Data.GetArticle.HeroVideo {
          var typename: String? = null
          var clipId: String? = null
          var title: String? = null
          var duration: String? = null
          var image: GetArticleQuery.Data.GetArticle.HeroVideo.Image? = null
          var authenticated: Boolean? = null
          var liveStream: Boolean? = null
          var offTime: DateTimeTz? = null
          var onTime: DateTimeTz? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> clipId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> title = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> duration = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
              5 -> authenticated = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
              6 -> liveStream = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
              7 -> offTime = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
              8 -> onTime = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return GetArticleQuery.Data.GetArticle.HeroVideo(
            __typename = typename!!,
            clipId = clipId,
            title = title,
            duration = duration,
            image = image,
            authenticated = authenticated,
            liveStream = liveStream,
            offTime = offTime,
            onTime = onTime
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.HeroVideo
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("clipId")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.clipId)

          writer.name("title")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)

          writer.name("duration")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.duration)

          writer.name("image")
          Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)

          writer.name("authenticated")
          BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.authenticated)

          writer.name("liveStream")
          BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.liveStream)

          writer.name("offTime")
          dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.offTime)

          writer.name("onTime")
          dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.onTime)
        }

        /**
         * @link [GetArticleQuery.Data.GetArticle.HeroVideo.Image]
         */
        private object Image : Adapter<GetArticleQuery.Data.GetArticle.HeroVideo.Image> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "description",
            "imageSourceURL",
            "imageRenditions"
          )

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetArticleQuery.Data.GetArticle.HeroVideo.Image {
            var typename: String? = null
            var description: String? = null
            var imageSourceURL: String? = null
            var imageRenditions:
                List<GetArticleQuery.Data.GetArticle.HeroVideo.Image.ImageRendition?>? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> imageSourceURL = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> imageRenditions =
                    ImageRendition.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return GetArticleQuery.Data.GetArticle.HeroVideo.Image(
              __typename = typename!!,
              description = description,
              imageSourceURL = imageSourceURL,
              imageRenditions = imageRenditions
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetArticleQuery.Data.GetArticle.HeroVideo.Image
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("description")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)

            writer.name("imageSourceURL")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.imageSourceURL)

            writer.name("imageRenditions")
            ImageRendition.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                value.imageRenditions)
          }

          /**
           * @link [GetArticleQuery.Data.GetArticle.HeroVideo.Image.ImageRendition]
           */
          private object ImageRendition : Adapter<GetArticleQuery.Data.GetArticle.HeroVideo.Image.ImageRendition> {
            public val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "width",
              "height",
              "url"
            )

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetArticleQuery.Data.GetArticle.HeroVideo.Image.ImageRendition {
              var typename: String? = null
              var width: String? = null
              var height: String? = null
              var url: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> width = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  2 -> height = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  3 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              return GetArticleQuery.Data.GetArticle.HeroVideo.Image.ImageRendition(
                __typename = typename!!,
                width = width,
                height = height,
                url = url
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetArticleQuery.Data.GetArticle.HeroVideo.Image.ImageRendition
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("width")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.width)

              writer.name("height")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.height)

              writer.name("url")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
            }
          }
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.EmbedBodyContent]
       */
      public object EmbedBodyContent {
        /**
         * Index order here drives the branches in fromJson; role at index 1 is the only mandatory
         * field after __typename.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "role",
          "url",
          "html",
          "tableHeader",
          "title",
          "description",
          "caption",
          "byLine",
          "clipId",
          "thumbnailURL"
        )

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String
        ): GetArticleQuery.Data.GetArticle.EmbedBodyContent {
          // The typename passed in from the polymorphic parent seeds this variable, so the object
          // still gets a __typename even though the reader has already consumed it; if the field
          // is seen again in the loop it simply overwrites the seed.
          var typename: String? = typename
          var role: String? = null
          var url: String? = null
          var html: String? = null
          var tableHeader: String? = null
          var title: String? = null
          var description: String? = null
          var caption: String? = null
          var byLine: String? = null
          var clipId: String? = null
          var thumbnailURL: String? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // role is read with the non-null string adapter and forced with !! below, so an
              // Embed item without a role throws even though all its other fields are optional.
              1 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> html = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> tableHeader = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              5 -> title = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              6 -> description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              7 -> caption = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              8 -> byLine = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              9 -> clipId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              10 -> thumbnailURL = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Both __typename and role must be present; a missing role throws here, which aborts the
          // whole article parse because bodyContent itself is non-null.
          return GetArticleQuery.Data.GetArticle.EmbedBodyContent(
            __typename = typename!!,
            role = role!!,
            url = url,
            html = html,
            tableHeader = tableHeader,
            title = title,
            description = description,
            caption = caption,
            byLine = byLine,
            clipId = clipId,
            thumbnailURL = thumbnailURL
          )
        }

        /**
         * All eleven keys are always written, in RESPONSE_NAMES order, with role written through
         * the non-null adapter.
         */
        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.EmbedBodyContent
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("role")
          StringAdapter.toJson(writer, customScalarAdapters, value.role)

          writer.name("url")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)

          writer.name("html")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.html)

          writer.name("tableHeader")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.tableHeader)

          writer.name("title")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)

          writer.name("description")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)

          writer.name("caption")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.caption)

          writer.name("byLine")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.byLine)

          writer.name("clipId")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.clipId)

          writer.name("thumbnailURL")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.thumbnailURL)
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.HtmltextBodyContent]
       */
      public object HtmltextBodyContent {
        /**
         * An htmltext item holds only its typename and optional html.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "html"
        )

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String
        ): GetArticleQuery.Data.GetArticle.HtmltextBodyContent {
          // The seed from readTypename keeps __typename set when the key is not read again, so the
          // !! below does not throw for objects reached through BodyContent.
          var typename: String? = typename
          var html: String? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> html = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return GetArticleQuery.Data.GetArticle.HtmltextBodyContent(
            __typename = typename!!,
            html = html
          )
        }

        /**
         * html is written even when null, so the object always has both keys.
         */
        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.HtmltextBodyContent
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("html")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.html)
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.OtherBodyContent]
       */
      public object OtherBodyContent {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String
        ): GetArticleQuery.Data.GetArticle.OtherBodyContent {
          // This fallback reads only __typename, and any other keys of an unknown variant are not
          // stored, so writing it back emits just the typename.
          var typename: String? = typename
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return GetArticleQuery.Data.GetArticle.OtherBodyContent(
            __typename = typename!!
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.OtherBodyContent
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.WidgetBodyContent]
       */
      public object WidgetBodyContent {
        /**
         * Positions here match the branches in fromJson, with role at index 1 being mandatory.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "role",
          "gameId",
          "league",
          "type"
        )

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String
        ): GetArticleQuery.Data.GetArticle.WidgetBodyContent {
          var typename: String? = typename
          var role: String? = null
          var gameId: String? = null
          var league: List<String?>? = null
          var type: String? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // As with EmbedBodyContent, role is mandatory for a Widget item and an absent or
              // null role fails the parse.
              1 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> gameId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              // league is a nullable list of nullable strings, so both a null list and null
              // entries such as ["NHL", null] are kept as they are.
              3 -> league = StringAdapter.nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
              4 -> type = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // __typename and role are forced with !!; gameId, league and type stay null when
          // missing.
          return GetArticleQuery.Data.GetArticle.WidgetBodyContent(
            __typename = typename!!,
            role = role!!,
            gameId = gameId,
            league = league,
            type = type
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.WidgetBodyContent
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("role")
          StringAdapter.toJson(writer, customScalarAdapters, value.role)

          writer.name("gameId")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.gameId)

          writer.name("league")
          StringAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.league)

          writer.name("type")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.RelatedContent]
       */
      private object RelatedContent : Adapter<GetArticleQuery.Data.GetArticle.RelatedContent> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetArticleQuery.Data.GetArticle.RelatedContent {
          // The typename is consumed here first so the choice between RelatedArticleRelatedContent
          // and OtherRelatedContent can be made; anything other than "RelatedArticle" becomes
          // OtherRelatedContent and keeps only its __typename.
          val __typename = reader.readTypename()

          // Only the exact string "RelatedArticle" is matched, so a differently cased or renamed
          // type ends up in the fallback branch and loses every field except __typename.
          return when (__typename) {
            "RelatedArticle" -> RelatedArticleRelatedContent.fromJson(reader, customScalarAdapters,
                __typename)
            else -> OtherRelatedContent.fromJson(reader, customScalarAdapters, __typename)
          }

        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.RelatedContent
        ) {
          // Only two subtypes exist here, and each is written through its own adapter, which keeps
          // reading and writing of related content symmetric.
          when(value) {
            is GetArticleQuery.Data.GetArticle.RelatedArticleRelatedContent ->
                RelatedArticleRelatedContent.toJson(writer, customScalarAdapters, value)
            is GetArticleQuery.Data.GetArticle.OtherRelatedContent ->
                OtherRelatedContent.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.RelatedArticleRelatedContent]
       */
      public object RelatedArticleRelatedContent {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "sourceId",
          "contentType",
          "title",
          "imageSourceURL",
          "published",
          "relatedImagesURL",
          "description"
        )

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String
        ): GetArticleQuery.Data.GetArticle.RelatedArticleRelatedContent {
          // The seed typename comes from RelatedContent, which chose this adapter because the
          // value was "RelatedArticle".
          var typename: String? = typename
          var sourceId: String? = null
          var contentType: String? = null
          var title: String? = null
          var imageSourceURL: String? = null
          var published: Boolean? = null
          var relatedImagesURL: String? = null
          var description: String? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> sourceId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> contentType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> title = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> imageSourceURL = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              // published is the only boolean on related content; it is nullable, so an absent
              // value stays null rather than false.
              5 -> published = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
              6 -> relatedImagesURL = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              7 -> description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return GetArticleQuery.Data.GetArticle.RelatedArticleRelatedContent(
            __typename = typename!!,
            sourceId = sourceId,
            contentType = contentType,
            title = title,
            imageSourceURL = imageSourceURL,
            published = published,
            relatedImagesURL = relatedImagesURL,
            description = description
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.RelatedArticleRelatedContent
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("sourceId")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.sourceId)

          writer.name("contentType")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.contentType)

          writer.name("title")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)

          writer.name("imageSourceURL")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.imageSourceURL)

          writer.name("published")
          BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.published)

          writer.name("relatedImagesURL")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.relatedImagesURL)

          writer.name("description")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.OtherRelatedContent]
       */
      public object OtherRelatedContent {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String
        ): GetArticleQuery.Data.GetArticle.OtherRelatedContent {
          // Only the typename survives for unrecognised related content, and the seed from the
          // parent makes sure it is present.
          var typename: String? = typename
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return GetArticleQuery.Data.GetArticle.OtherRelatedContent(
            __typename = typename!!
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.OtherRelatedContent
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
      }

      /**
       * @link [GetArticleQuery.Data.GetArticle.TagInfo]
       */
      private object TagInfo : Adapter<GetArticleQuery.Data.GetArticle.TagInfo> {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "type",
          "tagId",
          "languageData"
        )

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetArticleQuery.Data.GetArticle.TagInfo {
          var typename: String? = null
          var type: String? = null
          var tagId: String? = null
          var languageData: List<GetArticleQuery.Data.GetArticle.TagInfo.LanguageDatum?>? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> type = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> tagId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              // Entries of languageData may be null individually, as may the whole list.
              3 -> languageData = LanguageDatum.obj().nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break@loop
            }
          }
          // Only __typename is forced; a tag with nothing but a typename is accepted.
          return GetArticleQuery.Data.GetArticle.TagInfo(
            __typename = typename!!,
            type = type,
            tagId = tagId,
            languageData = languageData
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetArticleQuery.Data.GetArticle.TagInfo
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("type")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

          writer.name("tagId")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.tagId)

          writer.name("languageData")
          LanguageDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
              value.languageData)
        }

        /**
         * @link [GetArticleQuery.Data.GetArticle.TagInfo.LanguageDatum]
         */
        private object LanguageDatum : Adapter<GetArticleQuery.Data.GetArticle.TagInfo.LanguageDatum> {
          /**
           * LanguageDatum has no __typename entry, so the index mapping starts with languageCode
           * at 0, unlike the sibling adapters.
           */
          public val RESPONSE_NAMES: List<String> = listOf(
            "languageCode",
            "title"
          )

          /**
           * No field is mandatory, so an empty JSON object parses to a LanguageDatum with both
           * fields null.
           */
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetArticleQuery.Data.GetArticle.TagInfo.LanguageDatum {
            var languageCode: String? = null
            var title: String? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> languageCode = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return GetArticleQuery.Data.GetArticle.TagInfo.LanguageDatum(
              languageCode = languageCode,
              title = title
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetArticleQuery.Data.GetArticle.TagInfo.LanguageDatum
          ) {
            writer.name("languageCode")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.languageCode)

            writer.name("title")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)
          }
        }
      }
    }
  }
}
