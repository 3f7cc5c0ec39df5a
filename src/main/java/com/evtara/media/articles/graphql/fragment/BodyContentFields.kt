package com.evtara.media.articles.graphql.fragment

/**
 * Common supertype for body content items; __typename tells which concrete fragment an item is.
 */
interface BodyContentFields {
  val __typename: String

  companion object {
    /**
     * Returns null unless this item also implements EmbedBodyContentFields.
     */
    fun BodyContentFields.asEmbed(): EmbedBodyContentFields? =
        this as? EmbedBodyContentFields

    fun BodyContentFields.asWidget(): WidgetBodyContentFields? =
        this as? WidgetBodyContentFields

    /**
     * Returns null unless this item implements HtmltextBodyContentFields.
     */
    fun BodyContentFields.asHtmltext(): HtmltextBodyContentFields? =
        this as? HtmltextBodyContentFields
  }
}
