package ca.zenvazo.lib.shared.network;

import android.net.Uri;

import ca.zenvazo.lib.shared.exception.BMNullArgumentException;
import ca.zenvazo.lib.shared.util.AppCompatUtil;
import ca.zenvazo.lib.shared.util.DefensiveUtil;
import ca.zenvazo.lib.shared.util.log.LogFactory;

import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * NetworkConfig class is an object that encapsulates network configuration information such as
 * the base URI, timeouts, cache settings, required headers and global cookies.
 *
 * @see NetworkCookie
 * @see NetworkHeader
 */
@Deprecated
public class NetworkConfig {

    private Uri uri;

    private int connectTimeout;
    private TimeUnit connectTimeUnit;

    private int readTimeout;
    private TimeUnit readTimeUnit;

    private int writeTimeout;
    private TimeUnit writeTimeUnit;

    private File cacheDirectory;
    private int cacheSize;

    private Set<NetworkHeader> requiredHeaders;
    private Set<NetworkCookie> globalNetworkCookies;

    private String loggingTag;

    private boolean isSslDisabled;

    /**
     * Compares every field, including the header and cookie sets by content; null fields are equal
     * only to null. Keep in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NetworkConfig that = (NetworkConfig) o;

        if (connectTimeout != that.connectTimeout) {
            return false;
        }
        if (readTimeout != that.readTimeout) {
            return false;
        }
        if (writeTimeout != that.writeTimeout) {
            return false;
        }
        if (cacheSize != that.cacheSize) {
            return false;
        }
        if (isSslDisabled != that.isSslDisabled) {
            return false;
        }
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
            return false;
        }
        if (connectTimeUnit != that.connectTimeUnit) {
            return false;
        }
        if (readTimeUnit != that.readTimeUnit) {
            return false;
        }
        if (writeTimeUnit != that.writeTimeUnit) {
            return false;
        }
        if (cacheDirectory != null ? !cacheDirectory.equals(that.cacheDirectory) : that
                .cacheDirectory != null) {
            return false;
        }
        if (requiredHeaders != null ? !requiredHeaders.equals(that.requiredHeaders) : that
                .requiredHeaders != null) {
            return false;
        }
        if (globalNetworkCookies != null ? !globalNetworkCookies.equals(that
                .globalNetworkCookies) : that.globalNetworkCookies != null) {
            return false;
        }
        return loggingTag != null ? loggingTag.equals(that.loggingTag) : that.loggingTag == null;
    }

    /**
     * Get the base URI for this NetworkConfig object.
     *
     * @return base URI for this NetworkConfig object.
     */
    public Uri getBaseUri() {
        return uri;
    }

    /**
     * Get the cache directory for this NetworkConfig object.
     *
     * @return cache directory for this NetworkConfig object.
     */
    public File getCacheDirectory() {
        return cacheDirectory;
    }

    /**
     * Get the cache size for this NetworkConfig object.
     *
     * @return cache size for this NetworkConfig object.
     */
    public int getCacheSize() {
        return cacheSize;
    }

    /**
     * Get the connection timeout unit for this NetworkConfig object.
     *
     * @return connection timeout unit for this NetworkConfig object.
     */
    public TimeUnit getConnectTimeUnit() {
        return connectTimeUnit;
    }

    /**
     * Get the connection timeout for this NetworkConfig object.
     *
     * @return connection timeout for this NetworkConfig object.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Get a copy of the set of global {@link NetworkCookie} objects.
     *
     * @return copy of the set of {@link NetworkCookie} objects.
     */
    public Set<NetworkCookie> getGlobalCookies() {
        // Returns a copy so callers cannot change the config's cookie set.
        return DefensiveUtil.copySet(globalNetworkCookies);
    }

    /**
     * Get the logging tag for this NetworkConfig object.
     *
     * @return the logging tag for this NetworkConfig object.
     */
    public String getLoggingTag() {
        return loggingTag;
    }

    /**
     * Get the read timeout unit for this NetworkConfig object.
     *
     * @return read timeout unit for this NetworkConfig object.
     */
    public TimeUnit getReadTimeUnit() {
        return readTimeUnit;
    }

    /**
     * Get the read timeout for this NetworkConfig object.
     *
     * @return read timeout for this NetworkConfig object.
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Get a copy of the set of required {@link NetworkHeader} objects.
     *
     * @return copy of the set of required {@link NetworkHeader} objects.
     */
    public Set<NetworkHeader> getRequiredHeaders() {
        // Returns a copy so callers cannot change the config's header set.
        return DefensiveUtil.copySet(requiredHeaders);
    }

    /**
     * Get the write timeout unit for this NetworkConfig object.
     *
     * @return write timeout unit for this NetworkConfig object.
     */
    public TimeUnit getWriteTimeUnit() {
        return writeTimeUnit;
    }

    /**
     * Get the write timeout for this NetworkConfig object.
     *
     * @return write timeout for this NetworkConfig object.
     */
    public int getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * Combines the same fields as equals with the usual multiplier of 31, so configs that are
     * equal always share a hash code.
     */
    @Override
    public int hashCode() {
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + connectTimeout;
        result = 31 * result + (connectTimeUnit != null ? connectTimeUnit.hashCode() : 0);
        result = 31 * result + readTimeout;
        result = 31 * result + (readTimeUnit != null ? readTimeUnit.hashCode() : 0);
        result = 31 * result + writeTimeout;
        result = 31 * result + (writeTimeUnit != null ? writeTimeUnit.hashCode() : 0);
        result = 31 * result + (cacheDirectory != null ? cacheDirectory.hashCode() : 0);
        result = 31 * result + cacheSize;
        result = 31 * result + (requiredHeaders != null ? requiredHeaders.hashCode() : 0);
        result = 31 * result + (globalNetworkCookies != null ? globalNetworkCookies.hashCode() : 0);
        result = 31 * result + (loggingTag != null ? loggingTag.hashCode() : 0);
        result = 31 * result + (isSslDisabled ? 1 : 0);
        return result;
    }

    /**
     * Returns flag to whether or not this NetworkConfig object is disabling SSL.
     *
     * @return flag to whether or not this NetworkConfig object is disabling SSL.
     */
    public boolean isSslDisabled() {
        return isSslDisabled;
    }

    @Override
    public String toString() {
        return "NetworkConfig{" +
                "uri=" + uri + ", connectTimeout=" + connectTimeout + ", connectTimeUnit=" +
                connectTimeUnit + ", readTimeout=" + readTimeout + ", readTimeUnit=" + readTimeUnit
                + ", writeTimeout=" + writeTimeout + ", writeTimeUnit=" + writeTimeUnit +
                ", cacheDirectory=" + cacheDirectory + ", cacheSize=" + cacheSize +
                ", requiredHeaders=" + requiredHeaders + ", globalNetworkCookies=" +
                globalNetworkCookies + ", loggingTag='" + loggingTag + "', isSslDisabled=" +
                isSslDisabled + "}";
    }

    /**
     * Only the Builder creates configs, so every instance starts from the Builder defaults.
     */
    private NetworkConfig() {

    }

    /**
     * Copies another config; the header and cookie sets go through DefensiveUtil.copySet so that a
     * built config and its Builder keep separate sets, while the Uri, File and String fields are
     * shared references.
     */
    private NetworkConfig(NetworkConfig networkConfig) {
        this.uri = networkConfig.uri;
        this.connectTimeout = networkConfig.connectTimeout;
        this.connectTimeUnit = networkConfig.connectTimeUnit;
        this.readTimeout = networkConfig.readTimeout;
        this.readTimeUnit = networkConfig.readTimeUnit;
        this.writeTimeout = networkConfig.writeTimeout;
        this.writeTimeUnit = networkConfig.writeTimeUnit;
        this.cacheDirectory = networkConfig.cacheDirectory;
        this.cacheSize = networkConfig.cacheSize;
        this.requiredHeaders = DefensiveUtil.copySet(networkConfig.requiredHeaders);
        this.globalNetworkCookies = DefensiveUtil.copySet(networkConfig.globalNetworkCookies);
        this.loggingTag = networkConfig.loggingTag;
        this.isSslDisabled = networkConfig.isSslDisabled;
    }

    /**
     * Builder class that enhances configuration options for {@link NetworkConfig} objects.
     */
    public static class Builder {

        public static final int DEFAULT_CONNECT_TIMEOUT = 20;
        public static final int DEFAULT_READ_TIMEOUT = 20;
        public static final int DEFAULT_WRITE_TIMEOUT = 20;
        public static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.SECONDS;

        private final NetworkConfig networkConfig;

        /**
         * Timeouts default to 20 seconds each; cache size stays 0, SSL stays enabled and the URI,
         * cache directory, sets and logging tag stay null until set.
         */
        public Builder() {
            this.networkConfig = new NetworkConfig();
            this.networkConfig.connectTimeout = DEFAULT_CONNECT_TIMEOUT;
            this.networkConfig.connectTimeUnit = DEFAULT_TIME_UNIT;
            this.networkConfig.readTimeout = DEFAULT_READ_TIMEOUT;
            this.networkConfig.readTimeUnit = DEFAULT_TIME_UNIT;
            this.networkConfig.writeTimeout = DEFAULT_WRITE_TIMEOUT;
            this.networkConfig.writeTimeUnit = DEFAULT_TIME_UNIT;
        }

        /**
         * Return a new {@link NetworkConfig} instance configured from this Builder.
         *
         * @return a new {@link NetworkConfig} instance configured from this Builder.
         */
        public NetworkConfig build() {
            // Builds from a copy of the Builder's config, so later setter calls on this Builder
            // never change configs already returned, and one Builder can build several configs.
            final NetworkConfig networkConfig = new NetworkConfig(this.networkConfig);
            LogFactory.newInstance().d("NetworkConfig.Builder building " + networkConfig
                    .toString());
            return networkConfig;
        }

        /**
         * Set the base URI for this NetworkConfig Builder object.
         *
         * @param uri the baseUri to set.
         * @return reference to this Builder.
         */
        public Builder setBaseUri(Uri uri) {
            this.networkConfig.uri = uri;
            return this;
        }

        /**
         * Set the cacheDirectory directory for this NetworkConfig Builder object.
         *
         * @param cacheDirectory the cacheDirectory to set.
         * @return reference to this Builder.
         */
        public Builder setCacheDirectory(File cacheDirectory) {
            this.networkConfig.cacheDirectory = cacheDirectory;
            return this;
        }

        /**
         * Set the cacheSize size for this NetworkConfig Builder object.
         *
         * @param cacheSize the cacheSize size to set.
         * @return reference to this Builder.
         */
        public Builder setCacheSize(int cacheSize) {
            this.networkConfig.cacheSize = cacheSize;
            return this;
        }

        /**
         * Set the connect timeout for this NetworkConfig Builder object.
         *
         * @param timeout the connect timeout to set.
         * @param unit    the connect timeout unit to set.
         * @return reference to this Builder.
         */
        public Builder setConnectionTimeout(int timeout, TimeUnit unit) {
            // The unit is stored as given, so a null unit is kept and compared as null by equals
            // and hashCode.
            this.networkConfig.connectTimeout = timeout;
            this.networkConfig.connectTimeUnit = unit;
            return this;
        }

        /**
         * Add a new global {@link NetworkCookie} to the NetworkConfig Builder.
         *
         * @param cookie {@link NetworkCookie} to add globally.
         * @return reference to this Builder.
         */
        public Builder setGlobalCookie(NetworkCookie cookie) {
            // Null cookies are rejected here, so a set filled only through this method never holds
            // null.
            if (cookie == null) {
                throw new BMNullArgumentException("value can not be null.");
            }

            // The cookie set is created lazily, so a config with no global cookies keeps a null
            // set.
            if (this.networkConfig.globalNetworkCookies == null) {
                this.networkConfig.globalNetworkCookies = AppCompatUtil.createSet();
            }

            // Removing an equal cookie first makes the latest cookie passed replace the stored
            // one, since add() alone keeps the existing element.
            if (networkConfig.globalNetworkCookies.contains(cookie)) {
                this.networkConfig.globalNetworkCookies.remove(cookie);
            }

            this.networkConfig.globalNetworkCookies.add(cookie);

            return this;
        }

        /**
         * Set the flag to disable SSL for this NetworkConfig Builder object. {@link Network} keeps the
         * platform's certificate and host name checks whatever the flag.
         *
         * @param isSslDisabled flag to disable or enable SSL.
         * @return reference to this Builder.
         */
        public Builder setIsSslDisabled(boolean isSslDisabled) {
            this.networkConfig.isSslDisabled = isSslDisabled;
            return this;
        }

        /**
         * Set the logging tag for this NetworkConfig Builder object.
         *
         * @param loggingTag the logging tag to set.
         * @return reference to this Builder.
         */
        public Builder setNetworkLoggingTag(String loggingTag) {
            this.networkConfig.loggingTag = loggingTag;
            return this;
        }

        /**
         * Set the read timeout for this NetworkConfig Builder object.
         *
         * @param timeout the read timeout to set.
         * @param unit    the read timeout unit to set.
         * @return reference to this Builder.
         */
        public Builder setReadTimeout(int timeout, TimeUnit unit) {
            this.networkConfig.readTimeout = timeout;
            this.networkConfig.readTimeUnit = unit;
            return this;
        }

        /**
         * Set a new required {@link NetworkHeader} for the NetworkConfig Builder.
         *
         * @param header {@link NetworkHeader} to add.
         * @return reference to this Builder.
         */
        public Builder setRequiredHeader(NetworkHeader header) {
            // Null headers are rejected here; sets passed to setRequiredHeaders are not checked.
            if (header == null) {
                throw new BMNullArgumentException("value can not be null.");
            }

            // The header set is created lazily; it stays null until a header is added or
            // setRequiredHeaders is called.
            if (this.networkConfig.requiredHeaders == null) {
                this.networkConfig.requiredHeaders = AppCompatUtil.createSet();
            }

            // A set would keep the old element on add() if an equal one is present, so it is
            // removed first and the newly passed header is the one stored.
            if (networkConfig.requiredHeaders.contains(header)) {
                this.networkConfig.requiredHeaders.remove(header);
            }

            this.networkConfig.requiredHeaders.add(header);

            return this;
        }

        /**
         * Set the required {@link NetworkHeader} objects for the NetworkConfig Builder.
         *
         * @param requiredHeaders {@link NetworkHeader} objects to set.
         * @return reference to this Builder.
         */
        public Builder setRequiredHeaders(Set<NetworkHeader> requiredHeaders) {
            // Stores the caller's set itself rather than a copy, so changes the caller makes to
            // that set before build() show up in the built config; null clears all required
            // headers.
            this.networkConfig.requiredHeaders = requiredHeaders;
            return this;
        }

        /**
         * Set the write timeout for this NetworkConfig Builder object.
         *
         * @param timeout the write timeout to set.
         * @param unit    the write timeout unit to set.
         * @return reference to this Builder.
         */
        public Builder setWriteTimeout(int timeout, TimeUnit unit) {
            this.networkConfig.writeTimeout = timeout;
            this.networkConfig.writeTimeUnit = unit;
            return this;
        }

        @Override
        public String toString() {
            return "NetworkConfig.Builder{" + "networkConfig=" + networkConfig + '}';
        }

        /**
         * Starts a Builder from an existing config through the copy constructor, so editing this
         * Builder leaves the given config unchanged.
         */
        public Builder(NetworkConfig networkConfig) {
            this.networkConfig = new NetworkConfig(networkConfig);
        }
    }
}
