package com.evtara.media.sdk.viewmodel.home.article

import com.evtara.media.sdk.model.configuration.sports.LogoEntity
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.NewsModelAuthor
import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Hidden entirely when the metadata format is NONE.
 */
class HomeFeedArticleAuthorViewModelImpl(
    author: NewsModelAuthor?,
    metaDataFormat: ArticleMetaDataFormat,
    elapsedTime: String,
    logoType: LogoType,
) : HomeFeedArticleAuthorViewModel, MutableRawValueViewModel(rawHidden = metaDataFormat == ArticleMetaDataFormat.NONE) {

    /**
     * A missing author image becomes an empty path, but the picture is then hidden anyway.
     */
    override val image: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = LogoEntity(author?.image ?: "").getUrl(150, logoType),
        rawPlaceholder = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER,
        rawHidden = metaDataFormat.isPictureHidden || author?.image.isNullOrEmpty(),
    )

    override val name: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = metaDataFormat.metaLabel(elapsedTime, author),
    )
}
