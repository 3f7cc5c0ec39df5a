package ca.zenvazo.lib.ui.messaging

/**
 * Base for messages that rely on the DialogMessage defaults and override only the members they
 * need.
 */
abstract class SimpleDialogMessage : DialogMessage
