package com.evtara.media.um.http.exceptions

/**
 * Extends Throwable directly, so a catch on Exception will not catch it.
 */
class XmlParseException(message: String) : Throwable(message)
