package ca.zenvazo.jasper.api.adapter

interface HeartbeatDataAdapter {
    /**
     * Has no return value, so callers get no result or failure signal back.
     */
    fun heartbeat(contentId: String, contentPackageId: String, destination: String, accessToken: String)
}
