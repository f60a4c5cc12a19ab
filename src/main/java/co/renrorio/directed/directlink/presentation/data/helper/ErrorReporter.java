/*
 * Formats a message, pairs it with a throwable and logs both at error level through Timber, tagged
 * with the simple name of the given class. Nothing is thrown to the caller, so execution continues
 * after a report.
 */
package co.renrorio.directed.directlink.presentation.data.helper;

import timber.log.Timber;

/**
 * Utility methods to report a programmer error, such as when the API was misused.
 *
 */
public final class ErrorReporter {

    public static void illegalArgument(Class<?> tag, String format, Object... arguments) {

        reportError(s -> new IllegalArgumentException(s), tag, format, arguments);
    }

    public static void illegalState(Class<?> tag, String format, Object... arguments) {

        reportError(s -> new IllegalStateException(s), tag, format, arguments);
    }

    /**
     * The caller's throwable is logged unchanged; the formatted message is used only as the log
     * text.
     */
    public static void reportError(Class<?> tag, Throwable throwable, String format,
            Object... arguments) {

        reportError(s -> throwable, tag, format, arguments);
    }

    /**
     * Example: illegalArgument(Foo.class, "bad %d", 3) formats "bad 3", wraps it in an
     * IllegalArgumentException and logs it under tag "Foo"; a format that does not match its
     * arguments throws from String.format before anything is logged.
     */
    private static void reportError(ThrowableFactory throwableFactory, Class<?> tag,
            String format, Object... arguments) {

        final String message = String.format(format, arguments);
        Timber.tag(tag.getSimpleName()).e(throwableFactory.create(message), message);
    }

    private ErrorReporter() {
    }

    private interface ThrowableFactory {

        Throwable create(String s);
    }
}
