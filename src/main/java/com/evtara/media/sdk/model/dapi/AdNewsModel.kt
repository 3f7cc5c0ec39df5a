package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.viewmodel.ad.AdPosition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("Ad")
data class AdNewsModel(
  @SerialName("isSra")
  val isSra: Boolean,
  @SerialName("adType")
  val adType: String,
  @SerialName("adPosition")
  private val adPositionOptional: String = "",
  @SerialName("tagOverride")
  val tagOverride: String? = null,
  @SerialName("displayOnMobile")
  private val displayOnMobileOptional : Boolean? = null,
  @SerialName("id")
  override val id: String,
  @SerialName("title")
  override val title: String? = null,
  @Transient
  @SerialName("publishingDate")
  override val publishingDate: String = "",
  @SerialName("description")
  override val description: String? = null,
  @SerialName("searchParam")
  override val searchParam: String? = null,
  @SerialName("categories")
  override val categories: List<String> = emptyList(),
  @SerialName("priority")
  override val priority: Int? = null,
  @SerialName("images")
  override val images: List<AdaptiveImage> = emptyList(),
  @SerialName("authenticationRequired")
  override val authenticationRequired: Boolean = false,
  @SerialName("promotionLevel")
  override val promotionLevel: String? = null,
  @SerialName("sponsor")
  override val sponsor: NewsModelSponsor? = null,
  @SerialName("imageUrl")
  override val imageUrl: String? = null,
  @SerialName("backgroundColor")
  override val backgroundColor: String? = null,
  override val contrast: String = "0"
) : ItemModel.NewsModel() {

  /**
   * Never read from input, so every instance reports TYPE_NAME.
   */
  @Transient
  override val type: String = TYPE_NAME

  // Matches the position key case-insensitively; unknown keys hide the ad
  val adPosition: AdPosition
    get() = adPositionOptional.let { customKey ->
      AdPosition.values().firstOrNull { customKey.equals(it.customKey, true) }
    } ?: AdPosition.HIDDEN

  /**
   * A missing or null displayOnMobile counts as true, so the ad shows on mobile unless the input
   * says false.
   */
  val displayOnMobile: Boolean
    get() = displayOnMobileOptional ?: true

  companion object {
    const val TYPE_NAME = "Ad"
    const val INSERTED_AD_ID_PREFIX = "InsertedAd"
  }

  /**
   * Ads have no home-feed article form. Every call throws, so callers must filter ads out before
   * converting.
   */
  override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
    throw UnsupportedOperationException("Cannot convert Ad to HomeFeedArticle")
  }
}
