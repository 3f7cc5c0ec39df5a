package com.evtara.media.um.http

/**
 * Header names and values kept shared so that requests spell them the same way.
 */
const val Accept = "Accept"

const val FormUrlEncoded = "application/x-www-form-urlencoded"
