package ca.zenvazo.jasper.api.capi.adapter.impl

/**
 * Carries the content id in the message so the failing lookup can be identified from the error
 * alone.
 */
class ContentPackageNotFoundError(contentId: String) : Throwable(
    message = "Can't find ContentPackages for contentId $contentId"
)
