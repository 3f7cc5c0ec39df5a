package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.model.dapi.AdNewsModel
import com.evtara.media.sdk.viewmodel.ad.AdViewModel
import com.evtara.media.sdk.viewmodel.ad.AdViewModelFactory
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class HomeFeedAdViewModelImpl(override val id: String,
                              adViewModelFactory: AdViewModelFactory,
                              advertisementConfiguration: AdvertisementConfiguration?,
                              private val adNewsModel: AdNewsModel,
                              sectionTag: String?,
                              pageTag: String?,
                              override val homeFeedItem: HomeFeedAd) :
        MutableViewModel(), HomeFeedAdViewModel {

    override val adViewModel: AdViewModel = adViewModelFactory.createAdViewModel(advertisementConfiguration,
            adNewsModel.adType,
            adNewsModel.tagOverride,
            sectionTag,
            pageTag,
            adNewsModel.adPosition)

    /**
     * Behavior subject, so a late subscriber still gets the latest value, false before any failure
     * is reported.
     */
    private val _adFailedToLoad: MutablePublisher<Boolean> = Publishers.behaviorSubject(false)

    override val adFailedToLoad: Publisher<Boolean> = _adFailedToLoad

    override fun setAdFailedToLoad(value: Boolean) {
        _adFailedToLoad.value = value
    }

    /**
     * Keyed on the ad model's id rather than on homeFeedItem.id, so list diffing matches ads by
     * the configured ad and not by slot number.
     */
    override var comparableId = adNewsModel.id

    /**
     * Content matches only when the ad model and the feed item are both equal; the failure flag is
     * not compared, so a change in it never counts as new content.
     */
    override fun haveTheSameContent(other: ListItemViewModel) = this === other || other is HomeFeedAdViewModelImpl &&
            adNewsModel == other.adNewsModel &&
            homeFeedItem == other.homeFeedItem
}
