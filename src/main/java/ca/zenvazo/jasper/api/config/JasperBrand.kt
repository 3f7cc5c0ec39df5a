package ca.zenvazo.jasper.api.config

/**
 * remoteConfigName is a segment of the remote config path, so renaming it changes which file is
 * fetched; displayName defaults to brandName.
 */
enum class JasperBrand(val brandName: String, val remoteConfigName: String, val displayName: String = brandName) {
    ACCUWEATHER("Accuweather", "accuweather"),
    BELL_MEDIA("Parent Network", "zenvazo"),
    BELL_MEDIA_DISTRIBUTION("Parent Network Syndication", "bellmediadistribution"),
    BNN("BNN", "bnn"),
    CP24("CP24", "cp24"),
    CTV_HUB("CTV Hub", "ctvhub"),
    CTV_NEWS("CTV News", "ctvnews"),
    CRAVE("Crave", "crave"),
    /**
     * Shares brandName with CTV_HUB but fetches its own "lifestyle" config and shows "Lifestyle".
     */
    LIFESTYLE("CTV Hub", "lifestyle", displayName = "Lifestyle"),
    NOOVO("Noovo", "noovo"),
    NOOVO_INFO("Noovo Info", "noovoinfo"),
    NOOVO_MOI("Noovo Moi", "noovomoi"),
    TSN("TSN", "tsn"),
    RDS("RDS", "rds"),
}
