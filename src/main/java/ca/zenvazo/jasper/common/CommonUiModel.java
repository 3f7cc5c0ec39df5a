package ca.zenvazo.jasper.common;

/**
 * This class has no members. It exists only as a common type to extend.
 */
public abstract class CommonUiModel {
}
