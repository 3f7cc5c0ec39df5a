package com.evtara.media.articles.graphql.fragment

/**
 * Image shape selected by imageFieldsSelections; every field is nullable.
 */
interface ImageFields {
  val description: String?

  val imageSourceURL: String?

  val imageRenditions: List<ImageRendition?>?

  interface ImageRendition : ImageRenditionFields{
    val __typename: String

    override val width: String?

    override val height: String?

    override val url: String?

    companion object {
      // ImageRendition already extends ImageRenditionFields, so this cast never yields null for a
      // non-null receiver.
      fun ImageRendition.imageRenditionFields(): ImageRenditionFields? =
          this as? ImageRenditionFields
    }
  }
}
