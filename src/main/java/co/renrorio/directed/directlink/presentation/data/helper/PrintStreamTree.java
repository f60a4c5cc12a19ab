/*
 * Timber tree that writes each log call as one line to the given stream; for example priority 6,
 * tag "Foo" and message "bad" become "[6] [Foo] bad".
 */
package co.renrorio.directed.directlink.presentation.data.helper;

import java.io.PrintStream;
import java.util.Locale;

import timber.log.Timber;

/**
 * A simple {@link Timber.Tree} that prints to a given {@link PrintStream}.
 *
 */
public class PrintStreamTree extends Timber.Tree {

    private final PrintStream mPrintStream;

    public PrintStreamTree(PrintStream printStream) {

        mPrintStream = printStream;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        // Locale.US keeps the priority digits ASCII whatever the device locale; the throwable
        // argument is not printed.
        mPrintStream.println(String.format(Locale.US, "[%d] [%s] %s", priority, tag, message));
    }
}
