package com.evtara.media.widgets.di

object NwQualifier {
    /**
     * Shared qualifier name, so that registration and injection use the same string.
     */
    const val HTTP_CLIENT = "HTTP_CLIENT"
}
