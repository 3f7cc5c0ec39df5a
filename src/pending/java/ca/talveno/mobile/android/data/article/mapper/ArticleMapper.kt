package ca.talveno.mobile.android.data.article.mapper

import article.ArticleData2

import ca.talveno.mobile.android.data.article.entity.ArticleData
import ca.talveno.mobile.android.data.article.image.mapper.ImageListMapper
import ca.talveno.mobile.android.data.common.mapper.Mapper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ArticleMapper : Mapper<ArticleData?, ArticleData2?> {

    private val expertMapper = ArticleAuthorMapper()
    private val sponsorMapper = ArticleSponsorMapper()
    private val imageListMapper = ImageListMapper()

    /**
     * Any missing or unparseable date falls back to the current time, so the result is never null.
     */
    private fun parsePublishingDate(publishingDateString: String?): Date {
        return try {
            publishingDateString?.let {
                // The pattern expects milliseconds and a numeric offset, e.g.
                // "2020-05-01T12:30:00.000-0400"; a value without ".SSS" fails to parse.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                dateFormat.parse(publishingDateString) ?: Date()
            } ?: Date()
        } catch (parseException: ParseException) {
            Date()
        }
    }

    override fun mapFrom(from: ArticleData?): ArticleData2? {
        // A null input yields null; every other field is copied even if it is null.
        val articleData = from ?: return null

        return ArticleData2(
                id = articleData.id,
                synopsis = articleData.synopsis,
                creditLines = articleData.creditLine,
                publishingDate = parsePublishingDate(articleData.publishingDate),
                leadVideoId = articleData.leadVideoId,
                byLine = articleData.byline,
                body = articleData.body,
                title = articleData.title,
                headline = articleData.headline,
                source = articleData.source,
                images = imageListMapper.mapFrom(from.images) ?: listOf(),
                expert = expertMapper.mapFrom(from.expert),
                sponsor = sponsorMapper.mapFrom(from.sponsor),
                commentsActive = articleData.commentsActive == "true",
                commentsId = articleData.commentsId
        )
    }
}
