package ca.zenvazo.lib.shared.analytics.plugin;

import ca.zenvazo.lib.shared.exception.BMIllegalStateException;

/**
 * build() declares BMIllegalStateException, an unchecked subtype of IllegalStateException.
 */
@Deprecated
public interface PluginConfigBuilder<T extends PluginConfig> {
    T build() throws BMIllegalStateException;
}
