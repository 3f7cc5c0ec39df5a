package com.evtara.media.sdk.model.configuration.welcome

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/**
 * Turns a JSON object of optional welcome-screen strings into an AccountWelcomeConfiguration,
 * using the default constructor value for each field the object leaves out; platform and
 * formFactor go only to the OverrideSerializer base.
 */
class AccountWelcomeConfigurationOverrideSerializer(
  platform: ConfigOverridePlatform,
  formFactor: ConfigOverrideFormFactor
) :
  OverrideSerializer<AccountWelcomeConfiguration>(platform, formFactor) {
  /**
   * The descriptor declares a primitive STRING kind even though deserialize reads a whole JSON
   * object; the decoding here goes through decodeJsonElement and does not consult this
   * descriptor's kind.
   */
  override val descriptor = PrimitiveSerialDescriptor(
    "AccountWelcomeConfigurationOverrideSerializer",
    PrimitiveKind.STRING
  )

  override fun deserialize(decoder: Decoder): AccountWelcomeConfiguration {
    // The cast requires a JSON decoder: any other format fails here with a ClassCastException, and
    // input that is not a JSON object fails in jsonObject with an IllegalArgumentException, so a
    // non-object value never yields a default configuration.
    val jsonObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject

    // Each read passes the same key text that the model names its property, except for the groups
    // noted below; a key that is absent or that deserializePrimitiveString returns as null falls
    // back to the default further down.
    val welcomeBackgroundImage = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "backgroundImage"
    )
    val welcomeBackgroundImageLandscape = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "backgroundImageLandscape"
    )
    val welcomeLoggedOutOfferMainPlanLogoUrl = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanLogoUrl"
    )
    val welcomeLoggedOutOfferMainPlanTitle = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanTitle"
    )
    val welcomeLoggedOutOfferMainPlanTitleBold = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanTitleBold"
    )
    val welcomeLoggedOutOfferMainPlanFirstButtonWarningLogo = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanFirstButtonWarningLogo"
    )
    val welcomeLoggedOutOfferMainPlanFirstButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanFirstButtonWarningText"
    )
    val welcomeLoggedOutOfferMainPlanFirstButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanFirstButtonText"
    )
    val welcomeLoggedOutOfferMainPlanSecondButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanSecondButtonWarningText"
    )
    val welcomeLoggedOutOfferMainPlanSecondButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanSecondButtonText"
    )
    val welcomeLoggedOutOfferMainPlanThirdButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanThirdButtonText"
    )
    val welcomeLoggedOutOfferMainPlanEndOfPageLink = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanEndOfPageLink"
    )
    val welcomeLoggedOutOfferMainPlanEndOfPageLinkText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferMainPlanEndOfPageLinkText"
    )

    // The main-plan keys here have no "loggedOut" prefix and fill the offerMainPlan properties,
    // kept separate from the loggedOutOfferMainPlan group above.
    val welcomeOfferMainPlanLogoUrl = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanLogoUrl"
    )
    val welcomeOfferMainPlanTitle = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanTitle"
    )
    val welcomeOfferMainPlanTitleBold = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanTitleBold"
    )
    val welcomeOfferMainPlanFirstButtonWarningLogo = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanFirstButtonWarningLogo"
    )
    val welcomeOfferMainPlanFirstButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanFirstButtonWarningText"
    )
    val welcomeOfferMainPlanFirstButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanFirstButtonText"
    )
    // The main-plan offer has two second-button warning texts, one keyed SignedInDTC and one
    // SignedInBDU, where every other group has a single SecondButtonWarningText key.
    val welcomeOfferMainPlanSecondButtonWarningTextSignedInDTC = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanSecondButtonWarningTextSignedInDTC"
    )
    val welcomeOfferMainPlanSecondButtonWarningTextSignedInBDU = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanSecondButtonWarningTextSignedInBDU"
    )
    val welcomeOfferMainPlanSecondButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanSecondButtonText"
    )
    val welcomeOfferMainPlanThirdButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanThirdButtonText"
    )
    val welcomeOfferMainPlanEndOfPageLink = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanEndOfPageLink"
    )
    val welcomeOfferMainPlanEndOfPageLinkText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerMainPlanEndOfPageLinkText"
    )

    // The keys in this group carry a "bdu" prefix, while the DTC group that follows uses the bare
    // "offerAdditionalPlan" keys, so the local names and the JSON keys do not line up prefix for
    // prefix.
    val welcomeBDUOfferAdditionalPlanLogoUrl = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanLogoUrl"
    )
    val welcomeBDUOfferAdditionalPlanTitle = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanTitle"
    )
    val welcomeBDUOfferAdditionalPlanTitleBold = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanTitleBold"
    )
    val welcomeBDUOfferAdditionalPlanFirstButtonWarningLogo = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanFirstButtonWarningLogo"
    )
    val welcomeBDUOfferAdditionalPlanFirstButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanFirstButtonWarningText"
    )
    val welcomeBDUOfferAdditionalPlanFirstButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanFirstButtonText"
    )
    val welcomeBDUOfferAdditionalPlanSecondButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanSecondButtonWarningText"
    )
    val welcomeBDUOfferAdditionalPlanSecondButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanSecondButtonText"
    )
    val welcomeBDUOfferAdditionalPlanThirdButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanThirdButtonText"
    )
    val welcomeBDUOfferAdditionalPlanEndOfPageLink = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanEndOfPageLink"
    )
    val welcomeBDUOfferAdditionalPlanEndOfPageLinkText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduOfferAdditionalPlanEndOfPageLinkText"
    )

    // These locals are named DTC, but the JSON keys and the model properties they fill are the
    // unprefixed offerAdditionalPlan ones.
    val welcomeDTCOfferAdditionalPlanLogoUrl = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanLogoUrl"
    )
    val welcomeDTCOfferAdditionalPlanTitle = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanTitle"
    )
    val welcomeDTCOfferAdditionalPlanTitleBold = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanTitleBold"
    )
    val welcomeDTCOfferAdditionalPlanFirstButtonWarningLogo = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanFirstButtonWarningLogo"
    )
    val welcomeDTCOfferAdditionalPlanFirstButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanFirstButtonWarningText"
    )
    val welcomeDTCOfferAdditionalPlanFirstButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanFirstButtonText"
    )
    val welcomeDTCOfferAdditionalPlanSecondButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanSecondButtonWarningText"
    )
    val welcomeDTCOfferAdditionalPlanSecondButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanSecondButtonText"
    )
    val welcomeDTCOfferAdditionalPlanThirdButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanThirdButtonText"
    )
    val welcomeDTCOfferAdditionalPlanEndOfPageLink = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanEndOfPageLink"
    )
    val welcomeDTCOfferAdditionalPlanEndOfPageLinkText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "offerAdditionalPlanEndOfPageLinkText"
    )

    // These locals are named BDU, but the keys and model properties are the unprefixed
    // loggedOutOfferAdditionalPlan ones; renaming a key here must keep it equal to the property
    // filled below.
    val welcomeBDULoggedOutOfferAdditionalPlanLogoUrl = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferAdditionalPlanLogoUrl"
    )
    val welcomeBDULoggedOutOfferAdditionalPlanTitle = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferAdditionalPlanTitle"
    )
    val welcomeBDULoggedOutOfferAdditionalPlanTitleBold = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferAdditionalPlanTitleBold"
    )
    val welcomeBDULoggedOutOfferAdditionalPlanFirstButtonWarningLogo =
      deserializePrimitiveString(
        jsonObject = jsonObject,
        key = "loggedOutOfferAdditionalPlanFirstButtonWarningLogo"
      )
    val welcomeBDULoggedOutOfferAdditionalPlanFirstButtonWarningText =
      deserializePrimitiveString(
        jsonObject = jsonObject,
        key = "loggedOutOfferAdditionalPlanFirstButtonWarningText"
      )
    val welcomeBDULoggedOutOfferAdditionalPlanFirstButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferAdditionalPlanFirstButtonText"
    )
    val welcomeBDULoggedOutOfferAdditionalPlanSecondButtonWarningText =
      deserializePrimitiveString(
        jsonObject = jsonObject,
        key = "loggedOutOfferAdditionalPlanSecondButtonWarningText"
      )
    val welcomeBDULoggedOutOfferAdditionalPlanSecondButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferAdditionalPlanSecondButtonText"
    )
    val welcomeBDULoggedOutOfferAdditionalPlanThirdButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferAdditionalPlanThirdButtonText"
    )
    val welcomeBDULoggedOutOfferAdditionalPlanEndOfPageLink = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "loggedOutOfferAdditionalPlanEndOfPageLink"
    )
    val welcomeBDULoggedOutOfferAdditionalPlanEndOfPageLinkText =
      deserializePrimitiveString(
        jsonObject = jsonObject,
        key = "loggedOutOfferAdditionalPlanEndOfPageLinkText"
      )

    // The locals drop the "bdu" prefix, but the keys and the model properties keep it, so the JSON
    // must use the bduRefreshToken names.
    val welcomeRefreshTokenLogoUrl = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenLogoUrl"
    )
    val welcomeRefreshTokenTitle = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenTitle"
    )
    val welcomeRefreshTokenTitleBold = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenTitleBold"
    )
    val welcomeRefreshTokenFirstButtonWarningLogo = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenFirstButtonWarningLogo"
    )
    val welcomeRefreshTokenFirstButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenFirstButtonWarningText"
    )
    val welcomeRefreshTokenFirstButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenFirstButtonText"
    )
    val welcomeRefreshTokenSecondButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenSecondButtonWarningText"
    )
    val welcomeRefreshTokenSecondButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenSecondButtonText"
    )
    val welcomeRefreshTokenThirdButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenThirdButtonText"
    )
    val welcomeRefreshTokenEndOfPageLink = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenEndOfPageLink"
    )
    val welcomeRefreshTokenEndOfPageLinkText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduRefreshTokenEndOfPageLinkText"
    )

    // The ForceLink group keeps the "bdu" prefix in local names, keys and properties alike.
    val welcomeBDUForceLinkLogoUrl = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkLogoUrl"
    )
    val welcomeBDUForceLinkTitle = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkTitle"
    )
    val welcomeBDUForceLinkTitleBold = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkTitleBold"
    )
    val welcomeBDUForceLinkFirstButtonWarningLogo = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkFirstButtonWarningLogo"
    )
    val welcomeBDUForceLinkFirstButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkFirstButtonWarningText"
    )
    val welcomeBDUForceLinkFirstButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkFirstButtonText"
    )
    val welcomeBDUForceLinkSecondButtonWarningText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkSecondButtonWarningText"
    )
    val welcomeBDUForceLinkSecondButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkSecondButtonText"
    )
    val welcomeBDUForceLinkThirdButtonText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkThirdButtonText"
    )
    val welcomeBDUForceLinkEndOfPageLink = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkEndOfPageLink"
    )
    val welcomeBDUForceLinkEndOfPageLinkText = deserializePrimitiveString(
      jsonObject = jsonObject,
      key = "bduForceLinkEndOfPageLinkText"
    )

    // Each field is taken from the JSON when deserializePrimitiveString gives a non-null value,
    // and otherwise from a fresh default instance, so an empty object {} yields a result equal to
    // AccountWelcomeConfiguration(). For example, {"backgroundImage": "a"} changes only
    // backgroundImage and keeps every other default.
    val default = AccountWelcomeConfiguration()
    // Every field is set one by one, so a property added to AccountWelcomeConfiguration keeps its
    // default here until a matching read and assignment are added to this method.
    return AccountWelcomeConfiguration(
      backgroundImage = welcomeBackgroundImage ?: default.backgroundImage,
      backgroundImageLandscape = welcomeBackgroundImageLandscape ?: default.backgroundImageLandscape,
      loggedOutOfferMainPlanLogoUrl = welcomeLoggedOutOfferMainPlanLogoUrl ?: default.loggedOutOfferMainPlanLogoUrl,
      loggedOutOfferMainPlanTitle = welcomeLoggedOutOfferMainPlanTitle ?: default.loggedOutOfferMainPlanTitle,
      loggedOutOfferMainPlanTitleBold = welcomeLoggedOutOfferMainPlanTitleBold
        ?: default.loggedOutOfferMainPlanTitleBold,
      loggedOutOfferMainPlanFirstButtonWarningLogo = welcomeLoggedOutOfferMainPlanFirstButtonWarningLogo
        ?: default.loggedOutOfferMainPlanFirstButtonWarningLogo,
      loggedOutOfferMainPlanFirstButtonWarningText = welcomeLoggedOutOfferMainPlanFirstButtonWarningText
        ?: default.loggedOutOfferMainPlanFirstButtonWarningText,
      loggedOutOfferMainPlanFirstButtonText = welcomeLoggedOutOfferMainPlanFirstButtonText
        ?: default.loggedOutOfferMainPlanFirstButtonText,
      loggedOutOfferMainPlanSecondButtonWarningText = welcomeLoggedOutOfferMainPlanSecondButtonWarningText
        ?: default.loggedOutOfferMainPlanSecondButtonWarningText,
      loggedOutOfferMainPlanSecondButtonText = welcomeLoggedOutOfferMainPlanSecondButtonText
        ?: default.loggedOutOfferMainPlanSecondButtonText,
      loggedOutOfferMainPlanThirdButtonText = welcomeLoggedOutOfferMainPlanThirdButtonText
        ?: default.loggedOutOfferMainPlanThirdButtonText,
      loggedOutOfferMainPlanEndOfPageLink = welcomeLoggedOutOfferMainPlanEndOfPageLink
        ?: default.loggedOutOfferMainPlanEndOfPageLink,
      loggedOutOfferMainPlanEndOfPageLinkText = welcomeLoggedOutOfferMainPlanEndOfPageLinkText
        ?: default.loggedOutOfferMainPlanEndOfPageLinkText,
      offerMainPlanLogoUrl = welcomeOfferMainPlanLogoUrl ?: default.offerMainPlanLogoUrl,
      offerMainPlanTitle = welcomeOfferMainPlanTitle ?: default.offerMainPlanTitle,
      offerMainPlanTitleBold = welcomeOfferMainPlanTitleBold ?: default.offerMainPlanTitleBold,
      offerMainPlanFirstButtonWarningLogo = welcomeOfferMainPlanFirstButtonWarningLogo
        ?: default.offerMainPlanFirstButtonWarningLogo,
      offerMainPlanFirstButtonWarningText = welcomeOfferMainPlanFirstButtonWarningText
        ?: default.offerMainPlanFirstButtonWarningText,
      offerMainPlanFirstButtonText = welcomeOfferMainPlanFirstButtonText
        ?: default.offerMainPlanFirstButtonText,
      offerMainPlanSecondButtonWarningTextSignedInDTC = welcomeOfferMainPlanSecondButtonWarningTextSignedInDTC
        ?: default.offerMainPlanSecondButtonWarningTextSignedInDTC,
      offerMainPlanSecondButtonWarningTextSignedInBDU = welcomeOfferMainPlanSecondButtonWarningTextSignedInBDU
        ?: default.offerMainPlanSecondButtonWarningTextSignedInBDU,
      offerMainPlanSecondButtonText = welcomeOfferMainPlanSecondButtonText
        ?: default.offerMainPlanSecondButtonText,
      offerMainPlanThirdButtonText = welcomeOfferMainPlanThirdButtonText
        ?: default.offerMainPlanThirdButtonText,
      offerMainPlanEndOfPageLink = welcomeOfferMainPlanEndOfPageLink
        ?: default.offerMainPlanEndOfPageLink,
      offerMainPlanEndOfPageLinkText = welcomeOfferMainPlanEndOfPageLinkText
        ?: default.offerMainPlanEndOfPageLinkText,
      bduOfferAdditionalPlanLogoUrl = welcomeBDUOfferAdditionalPlanLogoUrl
        ?: default.bduOfferAdditionalPlanLogoUrl,
      bduOfferAdditionalPlanTitle = welcomeBDUOfferAdditionalPlanTitle
        ?: default.bduOfferAdditionalPlanTitle,
      bduOfferAdditionalPlanTitleBold = welcomeBDUOfferAdditionalPlanTitleBold
        ?: default.bduOfferAdditionalPlanTitleBold,
      bduOfferAdditionalPlanFirstButtonWarningLogo = welcomeBDUOfferAdditionalPlanFirstButtonWarningLogo
        ?: default.bduOfferAdditionalPlanFirstButtonWarningLogo,
      bduOfferAdditionalPlanFirstButtonWarningText = welcomeBDUOfferAdditionalPlanFirstButtonWarningText
        ?: default.bduOfferAdditionalPlanFirstButtonWarningText,
      bduOfferAdditionalPlanFirstButtonText = welcomeBDUOfferAdditionalPlanFirstButtonText
        ?: default.bduOfferAdditionalPlanFirstButtonText,
      bduOfferAdditionalPlanSecondButtonWarningText = welcomeBDUOfferAdditionalPlanSecondButtonWarningText
        ?: default.bduOfferAdditionalPlanSecondButtonWarningText,
      bduOfferAdditionalPlanSecondButtonText = welcomeBDUOfferAdditionalPlanSecondButtonText
        ?: default.bduOfferAdditionalPlanSecondButtonText,
      bduOfferAdditionalPlanThirdButtonText = welcomeBDUOfferAdditionalPlanThirdButtonText
        ?: default.bduOfferAdditionalPlanThirdButtonText,
      bduOfferAdditionalPlanEndOfPageLink = welcomeBDUOfferAdditionalPlanEndOfPageLink
        ?: default.bduOfferAdditionalPlanEndOfPageLink,
      bduOfferAdditionalPlanEndOfPageLinkText = welcomeBDUOfferAdditionalPlanEndOfPageLinkText
        ?: default.bduOfferAdditionalPlanEndOfPageLinkText,
      offerAdditionalPlanLogoUrl = welcomeDTCOfferAdditionalPlanLogoUrl
        ?: default.offerAdditionalPlanLogoUrl,
      offerAdditionalPlanTitle = welcomeDTCOfferAdditionalPlanTitle
        ?: default.offerAdditionalPlanTitle,
      offerAdditionalPlanTitleBold = welcomeDTCOfferAdditionalPlanTitleBold
        ?: default.offerAdditionalPlanTitleBold,
      offerAdditionalPlanFirstButtonWarningLogo = welcomeDTCOfferAdditionalPlanFirstButtonWarningLogo
        ?: default.offerAdditionalPlanFirstButtonWarningLogo,
      offerAdditionalPlanFirstButtonWarningText = welcomeDTCOfferAdditionalPlanFirstButtonWarningText
        ?: default.offerAdditionalPlanFirstButtonWarningText,
      offerAdditionalPlanFirstButtonText = welcomeDTCOfferAdditionalPlanFirstButtonText
        ?: default.offerAdditionalPlanFirstButtonText,
      offerAdditionalPlanSecondButtonWarningText = welcomeDTCOfferAdditionalPlanSecondButtonWarningText
        ?: default.offerAdditionalPlanSecondButtonWarningText,
      offerAdditionalPlanSecondButtonText = welcomeDTCOfferAdditionalPlanSecondButtonText
        ?: default.offerAdditionalPlanSecondButtonText,
      offerAdditionalPlanThirdButtonText = welcomeDTCOfferAdditionalPlanThirdButtonText
        ?: default.offerAdditionalPlanThirdButtonText,
      offerAdditionalPlanEndOfPageLink = welcomeDTCOfferAdditionalPlanEndOfPageLink
        ?: default.offerAdditionalPlanEndOfPageLink,
      offerAdditionalPlanEndOfPageLinkText = welcomeDTCOfferAdditionalPlanEndOfPageLinkText
        ?: default.offerAdditionalPlanEndOfPageLinkText,
      loggedOutOfferAdditionalPlanLogoUrl = welcomeBDULoggedOutOfferAdditionalPlanLogoUrl
        ?: default.loggedOutOfferAdditionalPlanLogoUrl,
      loggedOutOfferAdditionalPlanTitle = welcomeBDULoggedOutOfferAdditionalPlanTitle
        ?: default.loggedOutOfferAdditionalPlanTitle,
      loggedOutOfferAdditionalPlanTitleBold = welcomeBDULoggedOutOfferAdditionalPlanTitleBold
        ?: default.loggedOutOfferAdditionalPlanTitleBold,
      loggedOutOfferAdditionalPlanFirstButtonWarningLogo = welcomeBDULoggedOutOfferAdditionalPlanFirstButtonWarningLogo
        ?: default.loggedOutOfferAdditionalPlanFirstButtonWarningLogo,
      loggedOutOfferAdditionalPlanFirstButtonWarningText = welcomeBDULoggedOutOfferAdditionalPlanFirstButtonWarningText
        ?: default.loggedOutOfferAdditionalPlanFirstButtonWarningText,
      loggedOutOfferAdditionalPlanFirstButtonText = welcomeBDULoggedOutOfferAdditionalPlanFirstButtonText
        ?: default.loggedOutOfferAdditionalPlanFirstButtonText,
      loggedOutOfferAdditionalPlanSecondButtonWarningText = welcomeBDULoggedOutOfferAdditionalPlanSecondButtonWarningText
        ?: default.loggedOutOfferAdditionalPlanSecondButtonWarningText,
      loggedOutOfferAdditionalPlanSecondButtonText = welcomeBDULoggedOutOfferAdditionalPlanSecondButtonText
        ?: default.loggedOutOfferAdditionalPlanSecondButtonText,
      loggedOutOfferAdditionalPlanThirdButtonText = welcomeBDULoggedOutOfferAdditionalPlanThirdButtonText
        ?: default.loggedOutOfferAdditionalPlanThirdButtonText,
      loggedOutOfferAdditionalPlanEndOfPageLink = welcomeBDULoggedOutOfferAdditionalPlanEndOfPageLink
        ?: default.loggedOutOfferAdditionalPlanEndOfPageLink,
      loggedOutOfferAdditionalPlanEndOfPageLinkText = welcomeBDULoggedOutOfferAdditionalPlanEndOfPageLinkText
        ?: default.loggedOutOfferAdditionalPlanEndOfPageLinkText,
      bduRefreshTokenLogoUrl = welcomeRefreshTokenLogoUrl ?: default.bduRefreshTokenLogoUrl,
      bduRefreshTokenTitle = welcomeRefreshTokenTitle ?: default.bduRefreshTokenTitle,
      bduRefreshTokenTitleBold = welcomeRefreshTokenTitleBold ?: default.bduRefreshTokenTitleBold,
      bduRefreshTokenFirstButtonWarningLogo = welcomeRefreshTokenFirstButtonWarningLogo
        ?: default.bduRefreshTokenFirstButtonWarningLogo,
      bduRefreshTokenFirstButtonWarningText = welcomeRefreshTokenFirstButtonWarningText
        ?: default.bduRefreshTokenFirstButtonWarningText,
      bduRefreshTokenFirstButtonText = welcomeRefreshTokenFirstButtonText
        ?: default.bduRefreshTokenFirstButtonText,
      bduRefreshTokenSecondButtonWarningText = welcomeRefreshTokenSecondButtonWarningText
        ?: default.bduRefreshTokenSecondButtonWarningText,
      bduRefreshTokenSecondButtonText = welcomeRefreshTokenSecondButtonText
        ?: default.bduRefreshTokenSecondButtonText,
      bduRefreshTokenThirdButtonText = welcomeRefreshTokenThirdButtonText
        ?: default.bduRefreshTokenThirdButtonText,
      bduRefreshTokenEndOfPageLink = welcomeRefreshTokenEndOfPageLink
        ?: default.bduRefreshTokenEndOfPageLink,
      bduRefreshTokenEndOfPageLinkText = welcomeRefreshTokenEndOfPageLinkText
        ?: default.bduRefreshTokenEndOfPageLinkText,
      bduForceLinkLogoUrl = welcomeBDUForceLinkLogoUrl ?: default.bduForceLinkLogoUrl,
      bduForceLinkTitle = welcomeBDUForceLinkTitle ?: default.bduForceLinkTitle,
      bduForceLinkTitleBold = welcomeBDUForceLinkTitleBold ?: default.bduForceLinkTitleBold,
      bduForceLinkFirstButtonWarningLogo = welcomeBDUForceLinkFirstButtonWarningLogo
        ?: default.bduForceLinkFirstButtonWarningLogo,
      bduForceLinkFirstButtonWarningText = welcomeBDUForceLinkFirstButtonWarningText
        ?: default.bduForceLinkFirstButtonWarningText,
      bduForceLinkFirstButtonText = welcomeBDUForceLinkFirstButtonText
        ?: default.bduForceLinkFirstButtonText,
      bduForceLinkSecondButtonWarningText = welcomeBDUForceLinkSecondButtonWarningText
        ?: default.bduForceLinkSecondButtonWarningText,
      bduForceLinkSecondButtonText = welcomeBDUForceLinkSecondButtonText
        ?: default.bduForceLinkSecondButtonText,
      bduForceLinkThirdButtonText = welcomeBDUForceLinkThirdButtonText
        ?: default.bduForceLinkThirdButtonText,
      bduForceLinkEndOfPageLink = welcomeBDUForceLinkEndOfPageLink
        ?: default.bduForceLinkEndOfPageLink,
      bduForceLinkEndOfPageLinkText = welcomeBDUForceLinkEndOfPageLinkText
        ?: default.bduForceLinkEndOfPageLinkText,
    )
  }

  /**
   * Writing uses the model's generated serializer rather than the override logic, so the output
   * holds every field, defaults included. Reading that output back through deserialize only
   * returns the same values where the model's JSON field names match the keys read above.
   */
  override fun serialize(encoder: Encoder, value: AccountWelcomeConfiguration) {
    encoder.encodeSerializableValue(AccountWelcomeConfiguration.serializer(), value)
  }
}
