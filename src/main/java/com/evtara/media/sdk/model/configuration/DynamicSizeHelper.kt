package com.evtara.media.sdk.model.configuration

object DynamicSizeHelper {

    /**
     * Handles the optional replacement of dynamic size blocks formatted in the form of {dynamicSize} in Url paths.
     *
     * Width and height can be supplied in order to obtain the corresponding version of the asset.
     * By parsing the {dynamicSize} tag we can gracefully provide or omit the width and height config variables.
     *
     * Offering the (-1,-1) dimensions values will result in a request that does not demand any specific dimension.
     *
     * @param url Url for the dynamic asset
     * @param intendedWidth Width supplied if a specific Width is intended
     * @param intendedHeight Height supplied if a specific Height is intended
     */
    fun getUrl(
        url: String,
        intendedWidth: Int,
        intendedHeight: Int,
    ): String {
        var finalUrl = url
        if (url.contains("{dynamicSize}")) {
            // The tag is dropped only when both sizes are non-positive. With (300, -1) it becomes
            // "width=300&height=-1".
            finalUrl = if (intendedWidth <= 0 && intendedHeight <= 0) {
                var formattedUrl = url.replace("{dynamicSize}", "")
                // Strips one dangling separator, so "img?a=1&{dynamicSize}" becomes "img?a=1".
                if (formattedUrl.endsWith("&")) {
                    formattedUrl = formattedUrl.substring(0, formattedUrl.length - 1)
                }
                formattedUrl
            } else {
                // Replaces every occurrence, so "img?{dynamicSize}" with (300, 200) becomes
                // "img?width=300&height=200".
                url.replace("{dynamicSize}", "width=$intendedWidth&height=$intendedHeight")
            }
        }
        return finalUrl
    }
}
