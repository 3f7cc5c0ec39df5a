package com.evtara.media.sdk.model.dapi.aem

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.dapi.NewsModelAuthor

/**
 * Each format decides whether the article picture is hidden and how the elapsed time and author
 * name are joined into one meta label.
 */
enum class ArticleMetaDataFormat(val isPictureHidden: Boolean) {
    FULL_HORIZONTAL(isPictureHidden = false) {
        override fun metaLabel(elapsedTime: String, author: NewsModelAuthor?): String {
            // With no author the label falls back to the elapsed time alone, e.g. "5m" instead of
            // "5m - Name".
            return author?.let { "$elapsedTime - ${author.name}" }.orDefault(elapsedTime)
        }
    },
    FULL_VERTICAL(isPictureHidden = false) {
        override fun metaLabel(elapsedTime: String, author: NewsModelAuthor?): String {
            // The newline puts the author name on a second line under the elapsed time.
            return author?.let { "$elapsedTime\n${author.name}" }.orDefault(elapsedTime)
        }
    },
    HORIZONTAL(isPictureHidden = true) {
        override fun metaLabel(elapsedTime: String, author: NewsModelAuthor?): String {
            return author?.let { "$elapsedTime - ${author.name}" }.orDefault(elapsedTime)
        }
    },
    VERTICAL(isPictureHidden = true) {
        override fun metaLabel(elapsedTime: String, author: NewsModelAuthor?): String {
            return author?.let { "$elapsedTime\n${author.name}" }.orDefault(elapsedTime)
        }
    },
    ELAPSED_TIME(isPictureHidden = true) {
        override fun metaLabel(elapsedTime: String, author: NewsModelAuthor?): String {
            return elapsedTime
        }
    },
    NONE(isPictureHidden = true) {
        override fun metaLabel(elapsedTime: String, author: NewsModelAuthor?): String {
            return ""
        }
    },
    AUTHOR(isPictureHidden = false) {
        override fun metaLabel(elapsedTime: String, author: NewsModelAuthor?): String {
            // Ignores the elapsed time; a null author gives an empty label.
            return author?.name.orEmpty()
        }
    };

    abstract fun metaLabel(elapsedTime: String, author: NewsModelAuthor?): String
}
