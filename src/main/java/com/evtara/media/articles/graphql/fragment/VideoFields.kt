package com.evtara.media.articles.graphql.fragment

import korlibs.time.DateTimeTz

/**
 * onTime and offTime are timezone-aware; either may be null.
 */
interface VideoFields {
    val onTime: DateTimeTz?

    val offTime: DateTimeTz?

    val title: String?

    val authenticated: Boolean?

    val duration: String?

    val clipId: String?

    val liveStream: Boolean?

    val image: Image?

    interface Image : ImageFields {

        // Image has its own __typename because it is selected through a type-conditioned fragment.
        val __typename: String

        override val description: String?

        override val imageSourceURL: String?

        override val imageRenditions: List<ImageRendition?>?

        interface ImageRendition : ImageFields.ImageRendition, ImageRenditionFields {
            override val __typename: String

            override val width: String?

            override val height: String?

            override val url: String?

            companion object {
                // Casts to this ImageRendition, which already extends ImageRenditionFields, so a
                // non-null receiver always succeeds.
                fun ImageRendition.imageRenditionFields(): ImageRenditionFields? =
                    this as? ImageRendition
            }
        }

        companion object {

            /**
             * Image extends ImageFields, so this cast never yields null for a non-null receiver.
             */
            fun Image.imageFields(): ImageFields? =
                this as? Image
        }
    }
}
