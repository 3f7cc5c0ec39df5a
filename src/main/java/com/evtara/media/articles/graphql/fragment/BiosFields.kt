package com.evtara.media.articles.graphql.fragment

/**
 * Author fragment, shared by ArticleFields.Bio. Every field is nullable, so a display name may
 * lack either part.
 */
interface BiosFields {
    /**
     * The first name of the author.
     */
    val firstName: String?

    /**
     * An image of the author.
     */
    val image: Image?

    /**
     * The title of employment.
     */
    val jobTitle: String?

    /**
     * The last name of the author.
     */
    val lastName: String?

    /**
     * An image of a person described in a Bio.
     */
    interface Image : ImageFields {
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

        val __typename: String

        /**
         * An image rendition source.
         */
        interface ImageRendition : ImageRenditionFields, ImageFields.ImageRendition {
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

            override val __typename: String

            /**
             * Always returns the receiver. The nullable return type only matches the other
             * fragment converters.
             */
            companion object {
                /**
                 * The receiver is never null here, so the result is never null.
                 */
                fun BiosFields.Image.ImageRendition.imageRenditionFields(): ImageRenditionFields? = this
            }
        }

        // Always returns the receiver, typed as ImageFields.
        companion object {
            /**
             * The result is the same object, so no copy is made.
             */
            fun BiosFields.Image.imageFields(): ImageFields? = this
        }
    }
}
