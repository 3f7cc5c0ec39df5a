package ca.zenvazo.lib.brand.network

import ca.zenvazo.lib.brand.bean.AdConfiguration
import ca.zenvazo.lib.brand.bean.AdMasterTag
import ca.zenvazo.lib.brand.bean.AdobeHeartbeatAnalytics
import ca.zenvazo.lib.brand.bean.AnalyticsConfiguration
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.bean.BrazeAnalytics
import ca.zenvazo.lib.brand.bean.CapiConfiguration
import ca.zenvazo.lib.brand.bean.ChromecastConfiguration
import ca.zenvazo.lib.brand.bean.ComscoreAnalytics
import ca.zenvazo.lib.brand.bean.ConvivaAnalytics
import ca.zenvazo.lib.brand.bean.GeneralConfiguration
import ca.zenvazo.lib.brand.bean.MParticleAnalytics
import ca.zenvazo.lib.brand.bean.MobileAds
import ca.zenvazo.lib.brand.bean.PauseAdsConfiguration
import ca.zenvazo.lib.brand.bean.WelredorAnalytics
import ca.zenvazo.lib.brand.bean.PlayerConfiguration
import ca.zenvazo.lib.brand.bean.QosAnalytics
import ca.zenvazo.lib.brand.bean.UserConfiguration

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class LanguageDeserializer :
    JsonDeserializer<BrandConfigData> {

    val gson: Gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BrandConfigData? {
        json ?: return null

        // asJsonObject throws rather than returning null when the root is not an object, so the
        // elvis only guards the type signature.
        val root = json.asJsonObject ?: return null

        val system = hashMapOf<String, Map<String, String>>()
        // getAsJsonObject throws ClassCastException when "languages" or "errors" is not an object,
        // so any shape mismatch here gives no system messages instead of failing the whole config.
        val errors: JsonArray = try {
            root.getAsJsonObject("languages")?.getAsJsonObject("errors")?.getAsJsonArray("mobile") ?: JsonArray()
        } catch (e: Exception) {
            JsonArray()
        }

        // Each entry must carry "label", "en" and "fr"; a missing one makes the access throw out
        // of deserialize, since this loop has no try. A repeated label keeps the later entry's
        // texts.
        errors.forEach { error ->
            val errorObject = error.asJsonObject
            val label = errorObject["label"].asString
            val en = errorObject["en"].asString
            val fr = errorObject["fr"].asString
            system[label] = hashMapOf("en" to en, "fr" to fr)
        }

        // Each section is read independently, so one failing section does not prevent the others
        // from being read.
        val playerConfiguration = deserialize<PlayerConfiguration>(root, "player")
        val chromecastConfiguration = deserialize<ChromecastConfiguration>(root, "chromecast")
        val capiConfiguration = deserialize<CapiConfiguration>(root, "capi")

        val generalConfiguration = deserialize<GeneralConfiguration>(root, "general")
        val adConfiguration = readAds(root)
        val analyticsConfiguration = readAnalytics(root)
        val userConfiguration = deserialize<UserConfiguration>(root, "user")

        return BrandConfigData(
            playerConfig = playerConfiguration,
            chromecastConfig = chromecastConfiguration,
            capiConfig = capiConfiguration,
            generalConfig = generalConfiguration,
            adConfig = adConfiguration,
            analyticsConfig = analyticsConfiguration,
            userConfig = userConfiguration,
            messageHash = system
        )
    }

    private fun readAds(root: JsonObject): AdConfiguration {
        val adObject = root.getAsJsonObject("ad")
        // An absent "ad" object or key falls back to 8 seconds; a present but non-numeric value
        // throws from asInt.
        val loadVideoTimeout = adObject?.get("loadVideoTimeoutInSeconds")?.asInt ?: 8
        val dfpPublisherIdPhone = adObject?.get("DFPPublisherIdentifierPhone")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val dfpPublisherIdTablet = adObject?.get("DFPPublisherIdentifierTablet")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val pauseAds = deserialize<PauseAdsConfiguration>(root, "ad", "pauseAds")
        // The path is nested three levels deep: ad, then mobile, then masterTag.
        val mobileAds = MobileAds(deserialize<AdMasterTag>(root, "ad", "mobile", "masterTag"))

        return AdConfiguration(loadVideoTimeout, dfpPublisherIdPhone, dfpPublisherIdTablet, pauseAds, mobileAds)
    }

    private fun readAnalytics(root: JsonObject): AnalyticsConfiguration {
        val comscore = deserialize<ComscoreAnalytics>(root, "analytics", "comscore")
        val conviva = deserialize<ConvivaAnalytics>(root, "analytics", "conviva")
        val adobeHeartbeat = deserialize<AdobeHeartbeatAnalytics>(root, "analytics", "adobeHeartbeat")
        val welredor = deserialize<WelredorAnalytics>(root, "analytics", "welredor")
        val mParticle = deserialize<MParticleAnalytics>(root, "analytics", "mParticle")
        val qos = deserialize<QosAnalytics>(root, "analytics", "qos")
        val braze = deserialize<BrazeAnalytics>(root, "analytics", "braze")

        return AnalyticsConfiguration(comscore, conviva, adobeHeartbeat, welredor, mParticle, qos, braze)
    }

    // Follows the key path; a missing key yields an empty object, and a parse failure
    // falls back to "" for strings or to a value parsed from an empty object.
    private inline fun <reified T : Any> deserialize(root: JsonObject?, vararg keys: String): T {
        return try {
            var data: JsonObject? = root
            // The has() check stops the walk at the first absent key; every later step then stays
            // null.
            keys.forEach { key ->
                data = data?.let { if (it.has(key)) it else null }?.getAsJsonObject(key)
            }
            // A missing key anywhere on the path yields an empty object, so Gson builds an
            // instance with default fields rather than returning null.
            data = data ?: JsonObject()
            gson.fromJson(data, T::class.java)
        } catch (e: Exception) {
            // Only String gets a literal fallback; every other type is rebuilt from an empty
            // object.
            if (T::class == String::class) {
                "" as T
            } else {
                gson.fromJson(JsonObject(), T::class.java)
            }
        }
    }
}
