package ca.zenvazo.lib.vidi.analytics.conviva;

import android.content.Context;
import android.text.TextUtils;

import ca.zenvazo.lib.shared.analytics.data.AnalyticsData;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;
import ca.zenvazo.lib.shared.analytics.plugin.PluginConfig;
import ca.zenvazo.lib.shared.analytics.plugin.PluginConfigBuilder;
import ca.zenvazo.lib.shared.exception.BMIllegalStateException;

/**
 * Conviva config holding the customer key used to build the conviva component
 */
public class ConvivaConfig implements PluginConfig {

    public String customer_key;

    /**
     * {@inheritDoc}
     */
    @Override
    public AnalyticsComponent getPlugin(Context context, AnalyticsData data) {
        // Stays null for a missing or empty key, so callers must handle a null component.
        ConvivaAnalyticsComponent component = null;

        if (data == null) {
            return null;
        }

        String customerKey = data.getKey();

        if (!TextUtils.isEmpty(customerKey)) {
            // The key is already known to be non-empty here, so build does not throw.
            ConvivaConfig configuration = new ConvivaConfig.Builder()
                    .customerKey(customerKey)
                    .build();
            component = new ConvivaAnalyticsComponent(context, configuration);
        }

        return component;
    }

    /**
     * Package-private so the provider can create a bare instance with no key.
     */
    ConvivaConfig(){
    }

    private ConvivaConfig(Builder builder) {
        this.customer_key = builder.customerKey;
    }

    /**
     * A builder class following the builder pattern
     */
    public static final class Builder implements PluginConfigBuilder<ConvivaConfig> {

        private String customerKey;

        /**
         * @param customerKey sets the customer key to use when creating a conviva session
         * @return ConvivaConfig.Builder  it self in order to daisy chain associations
         */
        public Builder customerKey(String customerKey) {
            this.customerKey = customerKey;
            return this;
        }

        @Override
        public ConvivaConfig build() throws BMIllegalStateException {
            // Rejects null and empty keys, so every built config carries a usable customer key.
            if (TextUtils.isEmpty(customerKey)) {
                throw new BMIllegalStateException("customerKey");
            }
            return new ConvivaConfig(this);
        }

    }
}
