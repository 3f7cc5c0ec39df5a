package ca.zenvazo.lib.brand

/**
 * remoteConfigName defaults to the lowercased brandName, so BNN maps to "bnn" and VIDI_QA to
 * "vidiqa"; entries whose key differs pass it explicitly.
 */
enum class Brand(val brandName: String, val remoteConfigName: String = brandName.lowercase()) {
    BNN(brandName = "BNN"),
    DISCOVERY_GO(brandName = "Discovery", remoteConfigName = "dgo"),
    CP24(brandName = "CP24"),
    CTV_HUB(brandName = "CTV Hub", remoteConfigName = "ctvhub"),
    CTV_NEWS(brandName = "CTVNews", remoteConfigName = "ctv_news"),
    CRAVE(brandName = "Crave"),
    CRAVE_TV(brandName = "CraveTV", remoteConfigName = "crave"),
    E_BRAND(brandName = "ETVE", remoteConfigName = "e_brand"),
    NOOVO(brandName = "Noovo", remoteConfigName = "noovo"),
    TSN(brandName = "TSN"),
    RDS(brandName = "RDS"),
    VIDI_QA(brandName = "VidiQA");

    fun getChannel(): String {
        return when (this) {
            BNN           -> "bnn"
            DISCOVERY_GO  -> "dgo"
            CP24          -> "cp24"
            CTV_HUB       -> "ctv"
            NOOVO         -> "noovo"
            CTV_NEWS      -> "ctv_news"
            CRAVE ,
            CRAVE_TV      -> "crave_plus"
            E_BRAND       -> "enetwork"
            TSN           -> "tsn"
            RDS           -> "rds"
            // VIDI_QA has no channel and returns an empty string.
            VIDI_QA       -> ""
        }
    }
}
