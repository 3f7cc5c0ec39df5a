package ca.zenvazo.jasper.usecase

data class VerifyManifestResponse(val code: String? = null, val message: String? = null) {
    companion object {
        private val successResponse = VerifyManifestResponse("200", "Manifest was fetched successfully.")
        /**
         * Exposed through a getter over one private instance, so every caller receives the same
         * object.
         */
        val SUCCESS: VerifyManifestResponse get() = successResponse
    }
}
