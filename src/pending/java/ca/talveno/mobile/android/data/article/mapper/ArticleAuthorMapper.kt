package ca.talveno.mobile.android.data.article.mapper

import article.ArticleMeta

import ca.talveno.mobile.android.data.article.entity.ArticleAuthorData
import ca.talveno.mobile.android.data.common.mapper.Mapper

import com.evtara.media.sdk.model.configuration.sports.LogoEntity

class ArticleAuthorMapper : Mapper<ArticleAuthorData?, ArticleMeta?> {

    override fun mapFrom(from: ArticleAuthorData?): ArticleMeta? {
        // A null author gives null, and a null image gives a null logo rather than dropping the
        // author.
        return from?.let { ArticleMeta(it.name, it.genre, it.image?.let { image -> LogoEntity(image) }) }
    }
}
