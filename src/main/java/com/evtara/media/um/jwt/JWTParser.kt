package com.evtara.media.um.jwt

/**
 * JWT parser to allow parse functionality to be implemented
 */
public interface JWTParser {
    /**
     * Returns the token split into header, payload and signature.
     */
    fun parse(token: String): JWT
}
