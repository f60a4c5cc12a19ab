/*
 * Reads class-path resources and Okio sources into strings, as UTF-8 unless a charset is given.
 */
package co.renrorio.directed.directlink.presentation.data.helper;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.Okio;

/**
 * Utility methods to ease {@link BufferedSource} jobs.
 *
 */
public final class Resources {

    public static String asString(String resource, Class<?> context) throws IOException {

        // Declared outside the try so the finally block can close it; it stays null if getSource
        // throws.
        BufferedSource source = null;
        try {
            source = getSource(resource, context);
            return asString(source);
        }
        finally {
            Closeables.closeQuietly(source);
        }
    }

    public static BufferedSource getSource(String resource, Class<?> context) {
        // The name is resolved through the context class's class loader, so the path is relative
        // to the class-path root, not to the class's package.
        return Okio.buffer(Okio.source(context.getClassLoader().getResourceAsStream(resource)));
    }

    public static String asString(BufferedSource bufferedSource, Charset charset) throws IOException {
        return bufferedSource.readString(charset);
    }

    public static String asString(BufferedSource bufferedSource) throws IOException {
        // Reads everything that remains in the source.
        return bufferedSource.readUtf8();
    }

    private Resources() {
    }
}
