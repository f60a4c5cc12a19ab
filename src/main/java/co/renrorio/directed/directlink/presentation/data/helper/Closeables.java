package co.renrorio.directed.directlink.presentation.data.helper;

import java.io.Closeable;

import timber.log.Timber;

/**
 * Utility methods to close resources (such as a Realm instance) without throwing.
 */
public final class Closeables {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Timber.w(e, "Unable to close %s", closeable);
        }
    }

    private Closeables() {
    }
}
