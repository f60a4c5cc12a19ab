package co.renrorio.directed.directlink.presentation.data.http;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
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
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new UnsafeX509TrustManager()
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());

            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            return builder()
                    .sslSocketFactory(sslSocketFactory)
                    .hostnameVerifier((hostname, session) -> true)
                    .build();
        }
        catch (Exception e) {
            throw new RuntimeException("Unable to create unsafe HTTP client", e);
        }
    }

    public static OkHttpClient.Builder builder() {
        return new OkHttpClient.Builder();
    }

    private HttpClients() {
    }

    private static class UnsafeX509TrustManager implements X509TrustManager {

        private static final X509Certificate[] NO_CERTIFICATES = new X509Certificate[]{};

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return NO_CERTIFICATES;
        }
    }
}
