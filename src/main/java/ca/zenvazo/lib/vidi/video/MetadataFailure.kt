package ca.zenvazo.lib.vidi.video

/**
 * errorCode is a Double, so compare codes with care rather than as exact integers.
 */
class MetadataFailure(val errorCode: Double, val errorMessage: String) : MetadataResult()
