package com.evtara.media.articles.graphql.fragment

import korlibs.time.DateTimeTz

/**
 * Article fields shared by the article queries. Any list may be null, except bodyContent, which is
 * always present but may be empty.
 */
interface ArticleFields {
    /**
     * Associated Bios.
     */
    val bios: List<Bio>?

    /**
     * Body Content.
     */
    val bodyContent: List<BodyContent>

    /**
     * The name of generator of article
     */
    val byline: String?

    /**
     * The canonical URL of the article.
     */
    val canonicalUrl: String?

    /**
     * Credit line.
     */
    val creditLine: String?

    /**
     * Embedded Videos.
     */
    val embeddedVideos: List<EmbeddedVideo>?

    /**
     * A High resolution image that represents the hero item.
     */
    val heroImages: List<HeroImage>?

    /**
     * Associated Hero Videos.
     */
    val heroVideos: List<HeroVideo>?

    /**
     * The Date the article was published.
     */
    val publishedDate: DateTimeTz?

    /**
     * Related Content.
     */
    val relatedContent: List<RelatedContent>?

    /**
     * Tag information of the article.
     */
    val tagInfo: List<TagInfo?>?

    /**
     * The user facing short text that describes the article.
     */
    val title: String?

    /**
     * Represents a Bio.
     */
    interface Bio : BiosFields {
        // The GraphQL type name of the concrete object. The as* helpers below depend on the
        // concrete subtype rather than on this string.
        val __typename: String

        /**
         * The first name of the author.
         */
        override val firstName: String?

        /**
         * An image of the author.
         */
        override val image: Image?

        /**
         * The title of employment.
         */
        override val jobTitle: String?

        /**
         * The last name of the author.
         */
        override val lastName: String?

        /**
         * An image of a person described in a Bio.
         */
        interface Image : ImageFields, BiosFields.Image {
            override val __typename: String

            /**
             * A description of the image.
             */
            override val description: String?

            /**
             * A list of image renditions for a image.
             */
            override val imageRenditions: List<ImageRendition?>?

            /**
             * A version of image cropped specifically for use in discovery.
             */
            override val imageSourceURL: String?

            /**
             * An image rendition source.
             */
            interface ImageRendition :
                ImageRenditionFields,
                ImageFields.ImageRendition,
                BiosFields.Image.ImageRendition {
                override val __typename: String

                /**
                 * The height of the rendition. Represented in pixels.
                 */
                override val height: String?

                /**
                 * The URL to the rendition.
                 */
                override val url: String?

                /**
                 * The width of the rendition. Represented in pixels.
                 */
                override val width: String?

                companion object {
                    // Widens to the shared fragment type. It always returns the receiver, even
                    // though the return type is nullable.
                    fun Bio.Image.ImageRendition.imageRenditionFields(): ImageRenditionFields? = this
                }
            }

            companion object {
                /**
                 * Always returns the receiver, typed as the shared image fragment.
                 */
                fun Bio.Image.imageFields(): ImageFields? = this
            }
        }

        companion object {
            /**
             * Always returns the receiver, typed as BiosFields.
             */
            fun Bio.biosFields(): BiosFields? = this
        }
    }

    /**
     * A body item is one of the embed, HTML text or widget variants. Use the as* helpers to narrow
     * it.
     */
    interface BodyContent : BodyContentFields {
        override val __typename: String

        /**
         * Kept so that the helper names below pass the function-naming lint.
         */
        @Suppress("FunctionName")
        companion object {
            /**
             * Null when this item is not an embed. Check each variant, because exactly one of
             * these helpers matches a given item at most.
             */
            fun BodyContent.asEmbed(): EmbedBodyContent? = this as? EmbedBodyContent

            /**
             * Null when this item is not an HTML snippet.
             */
            fun BodyContent.asHtmltext(): HtmltextBodyContent? = this as? HtmltextBodyContent

            /**
             * Null when this item is not a widget.
             */
            fun BodyContent.asWidget(): WidgetBodyContent? = this as? WidgetBodyContent

            /**
             * Always returns the receiver; it never returns null.
             */
            fun BodyContent.bodyContentFields(): BodyContentFields? = this
        }
    }

    /**
     * Represents an embed.
     */
    interface EmbedBodyContent : BodyContent, EmbedBodyContentFields {
        /**
         * Spelled byLine here, unlike byline on the article itself. The two must not be conflated
         * when mapping.
         */
        override val byLine: String?

        override val caption: String?

        override val clipId: String?

        override val description: String?

        override val html: String?

        override val role: String

        /**
         * Nullable, unlike role, which is always present on embeds.
         */
        override val tableHeader: String?

        override val thumbnailURL: String?

        override val title: String?

        override val url: String?

        override val __typename: String
    }

    /**
     * Represents a Embedded Video.
     */
    interface EmbeddedVideo : VideoFields {
        /**
         * Embedded and hero videos share VideoFields, so mapping code can treat them alike through
         * videoFields().
         */
        val __typename: String

        /**
         * States whether or not this video can play without an auth session.
         */
        override val authenticated: Boolean?

        /**
         * The ubiquitous id for a video asset in the system.
         */
        override val clipId: String?

        /**
         * The duration of the video represented in an ISO8601 formatted duration.
         */
        override val duration: String?

        /**
         * An image of the video.
         */
        override val image: Image?

        /**
         * States whether or not this video represents a live stream.
         */
        override val liveStream: Boolean?

        /**
         * The date/time this video is effective through.
         */
        override val offTime: DateTimeTz?

        /**
         * The date/time this video is effective from.
         */
        override val onTime: DateTimeTz?

        /**
         * The user facing title of the video. Used when the backend resource is lacking a dedicated display
         * title, or a localized title.
         */
        override val title: String?

        /**
         * An image of the video.
         */
        interface Image : ImageFields, VideoFields.Image {
            override val __typename: String

            /**
             * A description of the image.
             */
            override val description: String?

            /**
             * A list of image renditions for a image.
             */
            override val imageRenditions: List<ImageRendition?>?

            /**
             * A version of image cropped specifically for use in discovery.
             */
            override val imageSourceURL: String?

            /**
             * An image rendition source.
             */
            interface ImageRendition :
                ImageRenditionFields,
                ImageFields.ImageRendition,
                VideoFields.Image.ImageRendition {
                // Rendition height and width are strings in pixels, not numbers. Parse them before
                // comparing sizes, for example "720" to 720.
                override val __typename: String

                /**
                 * The height of the rendition. Represented in pixels.
                 */
                override val height: String?

                /**
                 * The URL to the rendition.
                 */
                override val url: String?

                /**
                 * The width of the rendition. Represented in pixels.
                 */
                override val width: String?

                companion object {
                    // Always returns the receiver.
                    fun EmbeddedVideo.Image.ImageRendition.imageRenditionFields(): ImageRenditionFields? = this
                }
            }

            companion object {
                /**
                 * Always returns the receiver.
                 */
                fun EmbeddedVideo.Image.imageFields(): ImageFields? = this
            }
        }

        companion object {
            /**
             * Always returns the receiver, typed as VideoFields.
             */
            fun EmbeddedVideo.videoFields(): VideoFields? = this
        }
    }

    /**
     * Represents an Image containing image renditions for a specific form factor.
     */
    interface HeroImage : ImageFields {
        /**
         * Hero images have no enclosing video or bio, so their renditions implement only the image
         * fragments.
         */
        val __typename: String

        /**
         * A description of the image.
         */
        override val description: String?

        /**
         * A list of image renditions for a image.
         */
        override val imageRenditions: List<ImageRendition?>?

        /**
         * A version of image cropped specifically for use in discovery.
         */
        override val imageSourceURL: String?

        /**
         * An image rendition source.
         */
        interface ImageRendition : ImageRenditionFields, ImageFields.ImageRendition {
            // Height and width below are pixel counts carried as strings. They may be null, so a
            // parse can fail.
            override val __typename: String

            /**
             * The height of the rendition. Represented in pixels.
             */
            override val height: String?

            /**
             * The URL to the rendition.
             */
            override val url: String?

            /**
             * The width of the rendition. Represented in pixels.
             */
            override val width: String?

            companion object {
                // Always returns the receiver.
                fun HeroImage.ImageRendition.imageRenditionFields(): ImageRenditionFields? = this
            }
        }

        companion object {
            /**
             * Always returns the receiver.
             */
            fun HeroImage.imageFields(): ImageFields? = this
        }
    }

    /**
     * Represents a Hero Video.
     */
    interface HeroVideo : VideoFields {
        /**
         * Mirrors EmbeddedVideo field for field. A change to one usually needs the same change to
         * the other.
         */
        val __typename: String

        /**
         * States whether or not this video can play without an auth session.
         */
        override val authenticated: Boolean?

        /**
         * The ubiquitous id for a video asset in the system.
         */
        override val clipId: String?

        /**
         * The duration of the video represented in an ISO8601 formatted duration.
         */
        override val duration: String?

        /**
         * An image of the video.
         */
        override val image: Image?

        /**
         * States whether or not this video represents a live stream.
         */
        override val liveStream: Boolean?

        /**
         * The date/time this video is effective through.
         */
        override val offTime: DateTimeTz?

        /**
         * The date/time this video is effective from.
         */
        override val onTime: DateTimeTz?

        /**
         * The user facing title of the video. Used when the backend resource is lacking a dedicated display
         * title, or a localized title.
         */
        override val title: String?

        /**
         * An image of the video.
         */
        interface Image : ImageFields, VideoFields.Image {
            // Always the concrete GraphQL type name of the image.
            override val __typename: String

            /**
             * A description of the image.
             */
            override val description: String?

            /**
             * A list of image renditions for a image.
             */
            override val imageRenditions: List<ImageRendition?>?

            /**
             * A version of image cropped specifically for use in discovery.
             */
            override val imageSourceURL: String?

            /**
             * An image rendition source.
             */
            interface ImageRendition :
                ImageRenditionFields,
                ImageFields.ImageRendition,
                VideoFields.Image.ImageRendition {
                override val __typename: String

                /**
                 * The height of the rendition. Represented in pixels.
                 */
                override val height: String?

                /**
                 * The URL to the rendition.
                 */
                override val url: String?

                /**
                 * The width of the rendition. Represented in pixels.
                 */
                override val width: String?

                companion object {
                    // Always returns the receiver.
                    fun HeroVideo.Image.ImageRendition.imageRenditionFields(): ImageRenditionFields? = this
                }
            }

            companion object {
                /**
                 * Always returns the receiver.
                 */
                fun HeroVideo.Image.imageFields(): ImageFields? = this
            }
        }

        companion object {
            /**
             * Always returns the receiver, typed as VideoFields.
             */
            fun HeroVideo.videoFields(): VideoFields? = this
        }
    }

    /**
     * Represents a HTML snippet.
     */
    interface HtmltextBodyContent : BodyContent, HtmltextBodyContentFields {
        /**
         * The HTML may be null. Callers must handle a snippet with no markup.
         */
        override val html: String?

        override val __typename: String
    }

    /**
     * Represents a RelatedArticle item.
     */
    interface RelatedArticleRelatedContent : RelatedContent, RelatedArticleRelatedContentFields {
        /**
         * The fields below are all nullable, so any of them may be absent.
         */
        override val contentType: String?

        override val description: String?

        override val imageSourceURL: String?

        override val published: Boolean?

        override val relatedImagesURL: String?

        /**
         * The related article's source id.
         */
        override val sourceId: String?

        override val title: String?

        override val __typename: String
    }

    /**
     * Represents a related item.
     */
    interface RelatedContent : RelatedContentFields {
        /**
         * Only the related-article variant is modeled. Other related items stay as plain
         * RelatedContent.
         */
        override val __typename: String

        /**
         * Kept so that the helper names below pass the function-naming lint.
         */
        @Suppress("FunctionName")
        companion object {
            /**
             * Null for any related item that is not an article.
             */
            fun RelatedContent.asRelatedArticle(): RelatedArticleRelatedContent? =
                this as? RelatedArticleRelatedContent

            /**
             * Always returns the receiver.
             */
            fun RelatedContent.relatedContentFields(): RelatedContentFields? = this
        }
    }

    /**
     * Represents Tag Information.
     */
    interface TagInfo : TagInfoFields {
        /**
         * The tag's titles are per language. Read them through title(languageCode) in
         * ModelExtensions.
         */
        val __typename: String

        /**
         * Both the list and its entries may be null. title(languageCode) skips null entries.
         */
        override val languageData: List<LanguageDatum?>?

        override val tagId: String?

        override val type: String?

        /**
         * Represents the Language Dependent Tag Information.
         */
        interface LanguageDatum : TagInfoFields.LanguageDatum {
            // Compared ignoring case when a localized title is looked up.
            override val languageCode: String?

            override val title: String?
        }

        companion object {
            /**
             * Always returns the receiver.
             */
            fun TagInfo.tagInfoFields(): TagInfoFields? = this
        }
    }


    /**
     * Represents a WidgetBodyContent, a non-renderable set of data for online content that is leveraged as supplemental inputs for non-body widget renderings.
     */
    interface WidgetBodyContent : BodyContent, WidgetBodyContentFields {
        /**
         * Only role is guaranteed. gameId, league and type may each be null.
         */
        override val gameId: String?

        override val league: List<String?>?

        override val role: String

        /**
         * The league list may contain null entries as well as being null itself.
         */
        override val type: String?

        override val __typename: String
    }

}
