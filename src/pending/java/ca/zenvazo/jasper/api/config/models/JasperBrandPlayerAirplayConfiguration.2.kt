package ca.zenvazo.jasper.api.config.models

/**
 * @param other to be merged with
 * @return a new instance of JasperBrandPlayerAirplayConfiguration with its optional properties replaced with non nill `other` properties
 */
fun JasperBrandPlayerAirplayConfiguration?.mergeWith(other: JasperBrandPlayerAirplayConfiguration): JasperBrandPlayerAirplayConfiguration {
    // Binding the receiver to a local lets the null check smart-cast it, so the fields below read
    // without safe calls.
    val thisConfig = this
    if (thisConfig == null) {
        return other
    }
    // Each field of other wins when set; a null field keeps the receiver's value.
    return JasperBrandPlayerAirplayConfiguration(
        enabledForLive = other.enabledForLive ?: thisConfig.enabledForLive,
        enabledForVOD = other.enabledForVOD ?: thisConfig.enabledForVOD
    )
}
