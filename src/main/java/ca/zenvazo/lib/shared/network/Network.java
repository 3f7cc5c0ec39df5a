/*
 * Wraps OkHttp and Retrofit into one networking setup. The Builder gathers a NetworkConfig,
 * converter factories (scalars, then Gson, by default), extra interceptors and an optional
 * AuthProvider, then hands them to the private constructor. Each newRetrofitClient call builds a
 * fresh OkHttpClient from that config, stores it and its cookie jar in fields, and returns a
 * Retrofit proxy for the service interface. equals, hashCode and release dereference the stored
 * client, so newRetrofitClient must run first. getCookies reads the stored jar, locking on the
 * same monitor the jar's own methods use.
 */
package ca.zenvazo.lib.shared.network;

import android.net.Uri;

import ca.zenvazo.lib.shared.exception.BMNullArgumentException;
import ca.zenvazo.lib.shared.network.auth.AuthProvider;
import ca.zenvazo.lib.shared.util.DefensiveUtil;
import ca.zenvazo.lib.shared.util.log.Log;
import ca.zenvazo.lib.shared.util.log.LogFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The {@code Network} class behaves as a wrapper for {@link OkHttpClient} and {@link Retrofit}
 * to create base networking functionality for applications.
 * <p>
 * The constructor is hidden; callers should use the {@link Builder} class instead.
 * <p>
 * The {@link #newRetrofitClient(Class)} provides a convenient way to construct a custom
 * client class.  Clients must implement an interface with annotated methods to specify network
 * requests.  See {@link Retrofit} for more details.
 */
@Deprecated
public class Network {

    private static final MediaType DEFAULT = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Null until newRetrofitClient runs, and replaced on every later call, so other members see
     * only the most recent client.
     */
    private OkHttpClient okHttpClient;
    private NetworkConfig networkConfig;
    private List<Converter.Factory> converters;
    private List<Interceptor> interceptors;
    /**
     * Recreated by each newRetrofitClient call and seeded from the config's global cookies;
     * getCookies reads whichever jar was made last.
     */
    private SimpleCookieJar cookieJar;

    /**
     * A cache is installed only when a directory is set and the size is positive; otherwise
     * responses are not cached on disk.
     */
    private void setUpCache(OkHttpClient.Builder builder) {
        File cacheDir = networkConfig.getCacheDirectory();
        int cacheSize = networkConfig.getCacheSize();
        if (cacheDir != null && cacheSize > 0) {
            // exists() is checked first because mkdirs() returns false for a directory that is
            // already there, which would wrongly throw.
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                throw new IllegalArgumentException("could not create " + cacheDir);
            }
            builder.cache(new Cache(cacheDir, cacheSize));
        }
    }

    /**
     * Factories are added in list order, and Retrofit uses the first one that can handle a type,
     * so with the defaults scalars take String and primitive bodies before Gson sees them.
     */
    private void setUpConverterFactories(Retrofit.Builder builder) {
        if (converters != null) {
            for (Converter.Factory converter : converters) {
                builder.addConverterFactory(converter);
            }
        }
    }

    /**
     * Besides the jar, this applies all three timeouts from the config, each with its own time
     * unit.
     */
    private void setUpCookieJar(OkHttpClient.Builder builder) {
        cookieJar = new SimpleCookieJar(networkConfig.getGlobalCookies());
        builder
                .connectTimeout(networkConfig.getConnectTimeout(), networkConfig.getConnectTimeUnit())
                .readTimeout(networkConfig.getReadTimeout(), networkConfig.getReadTimeUnit())
                .writeTimeout(networkConfig.getWriteTimeout(), networkConfig.getWriteTimeUnit())
                .cookieJar(cookieJar);
    }

    /**
     * The required-header interceptor is added before the listed ones. Because OkHttp runs
     * application interceptors in the order added, auth and user interceptors already see those
     * headers.
     */
    private void setUpInterceptors(OkHttpClient.Builder builder) {
        Set<NetworkHeader> networkHeaders = networkConfig.getRequiredHeaders();
        if (networkHeaders != null && !networkHeaders.isEmpty()) {
            builder.addInterceptor(new RequestHeaderInterceptor(networkHeaders));
        }

        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
    }

    /**
     * Equality is delegated to the underlying client, so two instances match only if their
     * OkHttpClient objects are equal. A null client (no newRetrofitClient yet) throws
     * NullPointerException here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Network network = (Network) o;

        return okHttpClient.equals(network.okHttpClient);
    }

    /**
     * This allows access to the configuration for a network.  It is not expected that
     * this should need to be extended.
     *
     * @return The configuration of this network connection.
     */
    public NetworkConfig getConfig() {
        return networkConfig;
    }

    /**
     * Returns name/value snapshots taken under the jar's lock. Unlike loadForRequest, it applies
     * no expiry or URL filter. The result is an empty list before any client exists.
     */
    public List<NetworkCookie> getCookies() {
        List<NetworkCookie> cookies = new ArrayList<>();
        if (cookieJar != null) {
            synchronized (cookieJar) {
                for (Cookie cookie : cookieJar.cookies) {
                    cookies.add(new NetworkCookie(cookie.name(), cookie.value()));
                }
            }
        }
        return cookies;
    }

    /**
     * Kept consistent with equals by hashing the same client object.
     */
    @Override
    public int hashCode() {
        return okHttpClient.hashCode();
    }

    /**
     * Creates a new retrofit client around the provided service class.  Clients are expected to
     * provide implementations for this service class.
     * The annotated service methods are important mechanisms for constructing parameters
     * for their network requests.  See {@link Retrofit} for more information.
     *
     * @param clazz The service class that wraps and handles the network responses.  Note that
     *              this should be an interface.
     * @return A custom class constructed around {@code clazz}.
     */
    public <T> T newRetrofitClient(Class<T> clazz) {
        // Every call creates new thread pools, a new client and a new cookie jar, so earlier
        // proxies keep using their own older client.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        retrofitBuilder.baseUrl(networkConfig.getBaseUri().toString());
        // One core and one max thread with an unbounded queue: Retrofit callbacks run one at a
        // time, in submission order, on this thread instead of the platform default.
        retrofitBuilder.callbackExecutor(new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()));

        // Only the interceptor order matters among these steps. Cache, timeouts and cookie jar are
        // independent settings on the same builder.
        setUpConverterFactories(retrofitBuilder);
        setUpInterceptors(clientBuilder);
        setUpCache(clientBuilder);
        setUpCookieJar(clientBuilder);

        // release shuts down this cached pool, which runs the asynchronous calls.
        clientBuilder.dispatcher(new Dispatcher(Executors.newCachedThreadPool()));

        okHttpClient = clientBuilder.build();

        retrofitBuilder.client(okHttpClient);

        Retrofit retrofit = retrofitBuilder.build();
        // clazz must be an interface; Retrofit rejects other types.
        return retrofit.create(clazz);
    }

    /**
     * Affects only the most recently built client. Under ExecutorService.shutdown, already
     * submitted calls still finish, but new asynchronous calls are rejected.
     */
    public void release() {
        // shut down the dispatcher's executor so its threads are released
        okHttpClient.dispatcher().executorService().shutdown();
    }

    @Override
    public String toString() {
        return "Network{" +
                "networkConfig=" + networkConfig +
                '}';
    }

    /**
     * The interceptor and converter lists are the Builder's own lists, not copies, so the
     * additions below also appear in the Builder.
     */
    private Network(NetworkConfig networkConfig,
                    List<Converter.Factory> converters,
                    List<Interceptor> interceptors, AuthProvider authProvider) {
        super();

        this.networkConfig = networkConfig;
        this.interceptors = interceptors;
        this.converters = converters;

        if (authProvider != null) {
            // Inserted at index 0 so the auth interceptor runs before any user interceptor.
            this.interceptors.add(0, new AuthProviderInterceptor(authProvider));
        }

        // Appended last so it is the innermost application interceptor. It sees the request after
        // every earlier interceptor has changed it.
        this.interceptors.add(new NetworkLoggingInterceptor(networkConfig.getLoggingTag()));
    }

    /**
     * Lets the AuthProvider rewrite each request's URL and add its global cookies. The provider
     * may decline either part by throwing UnsupportedOperationException, in which case that part
     * is skipped.
     */
    @Instrumented
    private static class AuthProviderInterceptor implements Interceptor {

        private final AuthProvider authProvider;

        private AuthProviderInterceptor(AuthProvider authProvider) {
            this.authProvider = authProvider;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Retrieve auth calls to add any necessary query params and cookies to the current request
            Uri.Builder uriBuilder = null;
            NetworkConfig networkConfig = null;
            try {
                // OkHttp's HttpUrl goes through its string form into an Android Uri builder so the
                // provider can append query parameters; a null result leaves the URL unchanged.
                uriBuilder = authProvider.getUriBuilder(Uri.parse(chain.request().url().toString()).buildUpon());
            } catch (UnsupportedOperationException ignored) {
            }
            try {
                // Only the global cookies of the config the provider builds from a null base are
                // used.
                networkConfig = authProvider.getNetworkConfigBuilder(null).build();
            } catch (UnsupportedOperationException ignored) {
            }

            Request.Builder requestBuilder = chain.request().newBuilder();
            if (uriBuilder != null) {
                requestBuilder.url(uriBuilder.toString());
            }
            if (networkConfig != null && networkConfig.getGlobalCookies() != null) {
                for (NetworkCookie cookie : networkConfig.getGlobalCookies()) {
                    // Each cookie becomes a header named after the cookie, not a Cookie header
                    // entry. addHeader keeps existing headers of the same name instead of
                    // replacing them.
                    requestBuilder.addHeader(cookie.getName(), cookie.getValue());
                }
            }

            // The request is built through the New Relic agent's OkHttp3Instrumentation rather
            // than requestBuilder.build(), so the call can be tracked by that agent.
            return chain.proceed(OkHttp3Instrumentation.build(requestBuilder));
        }
    }

    /**
     * Both constructors start the converter list as [scalars, gson]. The enable/disable setters
     * and addConverterFactory then edit that list in place.
     */
    public static class Builder {
        private final List<Converter.Factory> converterFactories;
        private final List<Interceptor> interceptors;
        private final NetworkConfig.Builder networkConfigBuilder;
        private Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
        private Converter.Factory scalarConverterFactory = ScalarsConverterFactory.create();
        private AuthProvider authProvider;

        /**
         * Builds a {@code Network} object with a network configuration from {@code networkConfigBuilder}.
         *
         * @param networkConfigBuilder The config builder used to build a {@link NetworkConfig}.
         */
        public Builder(NetworkConfig.Builder networkConfigBuilder) {
            if (networkConfigBuilder == null) {
                throw new BMNullArgumentException("network config builder can not be null.");
            }

            this.converterFactories = new ArrayList<>();
            this.interceptors = new ArrayList<>();
            this.networkConfigBuilder = networkConfigBuilder;

            converterFactories.add(scalarConverterFactory);
            converterFactories.add(gsonConverterFactory);
        }

        /**
         * Builds a {@code Network} object with a network configuration from {@code networkConfig}.
         *
         * @param networkConfig A base configuration to build upon.
         */
        public Builder(NetworkConfig networkConfig) {
            if (networkConfig == null) {
                throw new BMNullArgumentException("network config can not be null.");
            }

            this.converterFactories = new ArrayList<>();
            this.interceptors = new ArrayList<>();
            // A plain config is wrapped in a new NetworkConfig.Builder, so build() always has a
            // builder to call.
            this.networkConfigBuilder = new NetworkConfig.Builder(networkConfig);

            converterFactories.add(scalarConverterFactory);
            converterFactories.add(gsonConverterFactory);
        }

        /**
         * Returns unchanged while any scalars factory is in the list. With the defaults, adding X
         * does nothing; after setScalarConverterEnabled(false) the list [gson] becomes [gson, X].
         */
        public Builder addConverterFactory(Converter.Factory converter) {
            // don't add any converter while a scalar converter is set
            for (Converter.Factory f : converterFactories) {
                if (ScalarsConverterFactory.class.isAssignableFrom(f.getClass())) {
                    return this;
                }
            }

            converterFactories.add(converter);

            return this;
        }

        /**
         * User interceptors run after the auth interceptor and before the logging interceptor that
         * the constructor adds.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);

            return this;
        }

        /**
         * The config is built only here, so changes to the config builder up to this call are
         * included. The Network shares this Builder's lists rather than copies.
         */
        public Network build() {
            NetworkConfig networkConfig = networkConfigBuilder.build();
            Network networkClient = new Network(networkConfig, converterFactories, interceptors, authProvider);

            Log log = LogFactory.newInstance();
            log.d("Network.Builder completed building " + networkClient.toString());

            return networkClient;
        }

        /**
         * Null, the default, means no auth interceptor is added.
         */
        public Builder setAuthProvider(AuthProvider authProvider) {
            this.authProvider = authProvider;

            return this;
        }

        /**
         * No-op when the requested state already holds. Re-enabling creates a new factory at index
         * min(1, size): [scalars] becomes [scalars, gson], and an empty list becomes [gson].
         */
        public Builder setGsonConverterEnabled(boolean enabled) {
            if (enabled) {
                if (gsonConverterFactory == null) {
                    gsonConverterFactory = GsonConverterFactory.create();
                    converterFactories.add(Math.min(1, converterFactories.size()), gsonConverterFactory);
                }
            } else {
                if (gsonConverterFactory != null) {
                    converterFactories.remove(gsonConverterFactory);
                }
                gsonConverterFactory = null;
            }

            return this;
        }

        /**
         * Re-enabling puts a new scalars factory at index 0, so it is consulted before any other
         * converter.
         */
        public Builder setScalarConverterEnabled(boolean enabled) {
            if (enabled) {
                if (scalarConverterFactory == null) {
                    scalarConverterFactory = ScalarsConverterFactory.create();
                    converterFactories.add(0, scalarConverterFactory);
                }
            } else {
                if (scalarConverterFactory != null) {
                    converterFactories.remove(scalarConverterFactory);
                }
                scalarConverterFactory = null;
            }

            return this;
        }

    }

    /**
     * Sets every required header on each request. header() replaces any existing values of that
     * name, unlike the addHeader calls in the auth interceptor.
     */
    @Instrumented
    private static class RequestHeaderInterceptor implements Interceptor {
        private final Set<NetworkHeader> networkHeaders;

        private RequestHeaderInterceptor(Set<NetworkHeader> headers) {
            this.networkHeaders = DefensiveUtil.copySet(headers);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            for (NetworkHeader networkHeader : networkHeaders) {
                requestBuilder.header(networkHeader.getName(), networkHeader.getValue());
            }

            return chain.proceed(OkHttp3Instrumentation.build(requestBuilder));
        }
    }

    /**
     * Cookie jar implementation.
     */
    private static class SimpleCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();
        /**
         * Seeded cookies are parsed against this placeholder host, so their domain is that host.
         * loadForRequest matches on it to send them with requests to any URL.
         */
        private final HttpUrl cookieUrl = HttpUrl.parse("http://www.cookies.example");

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                // Expired cookies are skipped but stay in the list. A seeded cookie has no expiry
                // attribute, so OkHttp gives it a far-future expiresAt and it is always sent.
                if (cookie.expiresAt() > now
                        && (cookie.matches(url) || cookie.domain().equals(cookieUrl.host()))) {
                    result.add(cookie);
                }
            }
            return result;
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = this.cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                this.cookies.add(cookie);
            }
        }

        private SimpleCookieJar(Set<NetworkCookie> cookies) {
            HttpUrl cookieUrl = HttpUrl.parse("http://www.cookies.example");
            if (cookies != null) {
                for (NetworkCookie e : cookies) {
                    // Each global cookie becomes a name=value string with no attributes, so it is
                    // host-only for the placeholder host with path "/".
                    this.cookies.add(Cookie.parse(cookieUrl, e.getName() + "=" + e.getValue()));
                }
            }
        }
    }
}
