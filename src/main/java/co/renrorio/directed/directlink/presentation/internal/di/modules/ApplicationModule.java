/*
 * Supplies the app-wide objects of the dependency graph: the application context, one HTTP client
 * and Retrofit instance, and the service interfaces built from it. It also provides an aggregate
 * API object built from those services and two use cases, repository and threading implementations
 * bound to their interfaces, and the Bluetooth client, connection manager and scanner. Every
 * provider is @Singleton, so each object is made once per application-scoped component and shared.
 * Requests flow from the client through Retrofit to the per-service proxies, and
 * SoapConverterFactory encodes and decodes the bodies for all of them.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.BuildConfig;
import co.renrorio.directed.directlink.presentation.UiThread;
import co.renrorio.directed.directlink.presentation.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.presentation.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.presentation.data.api.DeviceApi;
import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.ExceptionApi;
import co.renrorio.directed.directlink.presentation.data.api.InstallationApi;
import co.renrorio.directed.directlink.presentation.data.api.Key2GoApi;
import co.renrorio.directed.directlink.presentation.data.api.LoginApi;
import co.renrorio.directed.directlink.presentation.data.api.NewsApi;
import co.renrorio.directed.directlink.presentation.data.api.VehicleApi;
import co.renrorio.directed.directlink.presentation.data.api.converter.RequestConverter;
import co.renrorio.directed.directlink.presentation.data.api.converter.ResponseConverter;
import co.renrorio.directed.directlink.presentation.data.api.interceptor.DirectedApiNetworkInterceptor;
import co.renrorio.directed.directlink.presentation.data.executor.JobExecutor;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.helper.Gsons;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.data.repository.session.RealmSessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.user.RealmUserRepository;

import co.renrorio.directed.directlink.presentation.helpers.BLESingletron;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner;

import dagger.Provides;

import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Dagger module that provides objects which will live during the application lifecycle.
 */
@dagger.Module
public class ApplicationModule {
    /**
     * System property that points the SOAP service (generic.asmx) elsewhere; BuildConfig.BASE_URL when unset.
     */
    public static final String BASE_URL_PROPERTY = "directlink.soap.url";

    /**
     * Handed out as the Context, so consumers get the application rather than an activity context.
     */
    private final AndroidApplication mApplication;

    public ApplicationModule(AndroidApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient() {
        // As a network interceptor, it runs on each request that goes out on the wire, including
        // redirect follow-ups. It is skipped for answers served from cache.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new DirectedApiNetworkInterceptor())
                .build();
    }

    /**
     * Request bodies are written as SOAP XML (Simple XML), answers are read as JSON.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient httpClient) {
        // BASE_URL_PROPERTY is read once, when this singleton is first built, and later changes to
        // it have no effect. Retrofit rejects a base URL whose path does not end in a slash with
        // IllegalArgumentException. RxJavaCallAdapterFactory.create() runs calls synchronously on
        // the subscribing thread, so callers choose the thread.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL))
                .client(httpClient)
                .addConverterFactory(new SoapConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    LoginApi provideLoginApi(Retrofit retrofit) {
        // Each service proxy comes from the one Retrofit above and so shares its base URL, client
        // and converters. @Singleton keeps one proxy per interface.
        return retrofit.create(LoginApi.class);
    }

    @Provides
    @Singleton
    AppUpgradeApi provideAppUpgradeApi(Retrofit retrofit) {
        return retrofit.create(AppUpgradeApi.class);
    }

    @Provides
    @Singleton
    ExceptionApi provideExceptionApi(Retrofit retrofit) {
        return retrofit.create(ExceptionApi.class);
    }

    @Provides
    @Singleton
    DeviceApi provideDeviceApi(Retrofit retrofit) {
        return retrofit.create(DeviceApi.class);
    }

    @Provides
    @Singleton
    InstallationApi provideInstallationApi(Retrofit retrofit) {
        return retrofit.create(InstallationApi.class);
    }

    @Provides
    @Singleton
    Key2GoApi provideKey2GoApi(Retrofit retrofit) {
        return retrofit.create(Key2GoApi.class);
    }

    @Provides
    @Singleton
    NewsApi provideNewsApi(Retrofit retrofit) {
        return retrofit.create(NewsApi.class);
    }

    @Provides
    @Singleton
    VehicleApi provideVehicleApi(Retrofit retrofit) {
        return retrofit.create(VehicleApi.class);
    }

    @Provides
    @Singleton
    ChatUrlApi provideChatUrlApi(Retrofit retrofit) {
        return retrofit.create(ChatUrlApi.class);
    }

    @Provides
    @Singleton
    DirectedApi provideDirectedApi(AppUpgradeApi appUpgradeApi, ExceptionApi exceptionApi, DeviceApi deviceApi,
                                   InstallationApi installationApi, Key2GoApi key2GoApi, NewsApi newsApi,
                                   VehicleApi vehicleApi, GetSessionUseCase getSessionUseCase,
                                   PerformReLoginUseCase performReLoginUseCase, ChatUrlApi chatUrlApi) {
        // The aggregate object takes every service except LoginApi, plus the session and re-login
        // use cases. Since it is a singleton, those collaborators stay fixed for the application's
        // lifetime.
        return new DirectedApi(appUpgradeApi, exceptionApi, deviceApi, installationApi, key2GoApi, newsApi, vehicleApi,
                getSessionUseCase, performReLoginUseCase, chatUrlApi);
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(RealmUserRepository userRepository) {
        // Binds the Realm-backed implementation Dagger supplies to the UserRepository interface by
        // returning it unchanged. The same pattern binds the session repository, thread executor
        // and post-execution thread below.
        return userRepository;
    }

    @Provides
    @Singleton
    SessionRepository provideSessionRepository(RealmSessionRepository sessionRepository) {
        return sessionRepository;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UiThread uiThread) {
        return uiThread;
    }

    @Provides
    @Singleton
    RxBleClient provideRxBleClient(Context context) {
        // The client comes from a companion helper given the application Context injected above.
        // As a singleton binding, every consumer in this graph gets the same RxBleClient.
        return BLESingletron.Companion.getRxBleClientInstance(context);
    }

    @Provides
    @Singleton
    NgmmDeviceConnectionManager provideNgmmDeviceConnectionManager() {
        return new NgmmDeviceConnectionManager();
    }

    @Provides
    @Singleton
    NgmmDeviceScanner providesNgmmDeviceScanner(RxBleClient bleClient) {
        // The scanner is built on that same injected client, so it shares one RxBleClient with the
        // other users of this graph.
        return new NgmmDeviceScanner(bleClient);
    }

    /**
     * SOAP envelopes out (the request classes carry Simple XML annotations), JSON in.
     */
    private static final class SoapConverterFactory extends Converter.Factory {
        /**
         * Returns a converter for every type and never null, so Retrofit uses this XML path for
         * every request body in every service.
         */
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return new RequestConverter<Object>() {
                @Override
                public RequestBody convert(Object value) throws java.io.IOException {
                    final StringWriter writer = new StringWriter();
                    try {
                        // Any failure from Persister is wrapped in IOException, so callers see it
                        // on Retrofit's I/O error path rather than as an unchecked exception.
                        new Persister().write(value, writer);
                    } catch (Exception e) {
                        throw new java.io.IOException(e);
                    }
                    // Uses the media type of emptyBody(). RequestBody.create with a String encodes
                    // as UTF-8 and adds that charset when the media type names none.
                    return RequestBody.create(emptyBody().contentType(), writer.toString());
                }
            };
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new ResponseConverter<Object>() {
                @Override
                public Object convert(ResponseBody value) throws java.io.IOException {
                    try {
                        // value.string() reads the whole body into memory before parsing. Example:
                        // a malformed answer raises a parse exception that reaches the caller
                        // wrapped in IOException, while a read failure keeps its own IOException.
                        return Gsons.fromJson(value.string(), type);
                    } catch (java.io.IOException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new java.io.IOException(e);
                    } finally {
                        // Closing in finally frees the response body on success and on both
                        // failure paths.
                        value.close();
                    }
                }
            };
        }
    }
}
