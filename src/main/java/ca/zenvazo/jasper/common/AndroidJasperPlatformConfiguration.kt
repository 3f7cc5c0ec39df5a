package ca.zenvazo.jasper.common

import ca.zenvazo.jasper.JasperPlatformConfiguration

class AndroidJasperPlatformConfiguration : JasperPlatformConfiguration {
    override val versionName = "12.7.0"
}
