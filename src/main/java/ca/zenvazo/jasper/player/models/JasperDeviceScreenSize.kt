package ca.zenvazo.jasper.player.models

data class JasperDeviceScreenSize(val width: Int, val height: Int) {

    companion object {
        /**
         * A zero size marks that no screen size was given, not an actual zero-sized screen.
         */
        internal val notSpecified = JasperDeviceScreenSize(0, 0)
    }

}
