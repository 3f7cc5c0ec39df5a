package ca.talveno.mobile.android.common.utility;

import android.text.format.DateUtils;

import ca.talveno.mobile.android.common.App;

import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private static final List CONNECTION_SPECS =
            Arrays.asList(
                    ConnectionSpec.CLEARTEXT,
                    ConnectionSpec.COMPATIBLE_TLS,
                    new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build());

    private static Retrofit.Builder createRetrofitBuilder(String endpoint, boolean isDebug) {
        OkHttpClient.Builder okHttpClient =
                new OkHttpClient.Builder()
                        .addInterceptor(
                                new HttpLoggingInterceptor()
                                        .setLevel(isDebug ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE))
                        .cache(new Cache(new File(App.getInstance().getCacheDir(), "http_cache"), 50 * 1024 * 1024 /* 50 MiB */))
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .retryOnConnectionFailure(true)
                        .connectionSpecs(CONNECTION_SPECS);

        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .addCallAdapterFactory(TimeoutCallAdapterFactory.create(isDebug))
                .client(okHttpClient.build());
    }

    public static <T> T newGsonInstance(
            String endpoint, boolean isDebug, Class<T> service) {

        return createRetrofitBuilder(endpoint, isDebug)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(service);
    }

    static class TimeoutCallAdapterFactory extends CallAdapter.Factory {
        private static final Random RANDOM = new Random();

        private final RxJava2CallAdapterFactory rxJavaAdapterFactory = RxJava2CallAdapterFactory.create();

        private final boolean enableLogging;

        private TimeoutCallAdapterFactory(boolean isDebug) {
            enableLogging = isDebug;
        }

        static CallAdapter.Factory create(boolean isDebug) {
            return new TimeoutCallAdapterFactory(isDebug);
        }

        @Override
        public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Every call goes through the RxJava 2 adapter; the wrapper only adds a timeout.
            final CallAdapter<?, ?> retrofitCallAdapter =
                    rxJavaAdapterFactory.get(returnType, annotations, retrofit);
            return new TimeoutCallAdapter(retrofitCallAdapter, enableLogging);
        }

        static class TimeoutCallAdapter implements CallAdapter<Object, Object> {
            private final CallAdapter<?, ?> delegate;

            private final boolean enableLogging;

            TimeoutCallAdapter(CallAdapter<?, ?> delegate, boolean enableLogging) {
                this.delegate = delegate;
                this.enableLogging = enableLogging;
            }

            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(final Call call) {
                // Only Single, Observable and Completable get the 30 s (30,000 ms) timeout; any
                // other adapted type such as Flowable or Maybe throws here.
                Object result = delegate.adapt(call);

                if (result instanceof Single) {
                    return ((Single) result).timeout(30 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
                }
                if (result instanceof Observable) {
                    return ((Observable) result).timeout(30 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
                }
                if (result instanceof Completable) {
                    return ((Completable) result).timeout(30 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
                }
                throw new RuntimeException("Unsupported return type = [" + result.getClass() + "]");
            }
        }
    }
}
