package ca.zenvazo.lib.shared.network.auth;

import android.net.Uri;

import ca.zenvazo.lib.shared.network.NetworkConfig;
import ca.zenvazo.lib.shared.util.log.Log;
import ca.zenvazo.lib.shared.util.log.LogFactory;

/**
 * Abstract AuthProvider class can be used to authenticate a user to any protected REST resource.
 * <p>
 * AuthProvider implementations are specific to the REST resource or service that they provide
 * authentication to.
 */
@Deprecated
public abstract class AuthProvider {

    /**
     * Meta data name under which the class name of an auth provider can be declared.
     */
    public static final String METADATA_AUTH_PROVIDER_NAME = "bmlib_common_auth_provider";

    /**
     * Logger made with the default tag when the provider is built; subclasses reach it through
     * getLog().
     */
    private Log log;

    public AuthProvider() {
        this.log = LogFactory.newInstance();
    }

    protected final Log getLog() {
        return this.log;
    }

    /**
     * Get default {@link NetworkConfig.Builder} for this AuthProvider instance.
     */
    public NetworkConfig.Builder getNetworkConfigBuilder(NetworkConfig.Builder networkConfigBuilder) {
        throw new UnsupportedOperationException();
    }

    /**
     * Get default {@link Uri.Builder} for this AuthProvider instance.
     */
    public Uri.Builder getUriBuilder(Uri.Builder uriBuilder) {
        throw new UnsupportedOperationException();
    }
}
