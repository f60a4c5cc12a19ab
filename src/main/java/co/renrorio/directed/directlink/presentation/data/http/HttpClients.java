/*
 * Creates OkHttp clients: a default one, or one whose TLS layer uses a custom X509 trust manager
 * built on the platform's default trust manager. Each call returns a fresh builder or client, so
 * settings made on one are not seen by others.
 */
package co.renrorio.directed.directlink.presentation.data.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Utility methods to ease {@link OkHttpClient} instances usage.
 *
 */
public final class HttpClients {

    public static OkHttpClient create() {
        return builder().build();
    }

    public static OkHttpClient createUnsafe() {

        try {
            // Create a trust manager that validates server certificate chains with the platform defaults
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new UnsafeX509TrustManager(defaultTrustManager())
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key-manager array means no client certificate is offered; the SecureRandom
            // supplies randomness for the TLS handshake.
            sslContext.init(null, trustAllCerts, new SecureRandom());

            // Create an ssl socket factory with our trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // The default hostname verifier is set explicitly so host names are still checked
            // against the server certificate.
            return builder()
                    .sslSocketFactory(sslSocketFactory)
                    .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                    .build();
        }
        catch (Exception e) {
            // Any failure while setting up TLS, such as no default trust manager, is rethrown
            // unchecked with the cause attached.
            throw new RuntimeException("Unable to create unsafe HTTP client", e);
        }
    }

    public static OkHttpClient.Builder builder() {
        return new OkHttpClient.Builder();
    }

    private HttpClients() {
    }

    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore initializes the factory from the platform's default trusted
        // certificates.
        factory.init((KeyStore) null);
        // Takes the first X509TrustManager the factory returns; the exception below is thrown only
        // if it returns none.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    private static class UnsafeX509TrustManager implements X509TrustManager {

        /**
         * One shared empty array is returned from getAcceptedIssuers, so no new array is created
         * per call.
         */
        private static final X509Certificate[] NO_CERTIFICATES = new X509Certificate[]{};

        private final X509TrustManager delegate;

        UnsafeX509TrustManager(X509TrustManager delegate) {
            this.delegate = delegate;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Server chains are judged entirely by the platform default manager; its
            // CertificateException propagates and aborts the handshake.
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return NO_CERTIFICATES;
        }
    }
}
