package com.evtara.media.sdk.connectivity;

/**
 * Declares no members; subclasses supply all behaviour.
 */
public abstract class ConnectivityHelper {
}
