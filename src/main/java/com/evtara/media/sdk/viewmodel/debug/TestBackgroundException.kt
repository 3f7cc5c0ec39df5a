package com.evtara.media.sdk.viewmodel.debug

/**
 * Exception used to test a background crash
 */
class TestBackgroundException : Exception("This is a test for a background crash")
