/*
 * Downloads the body of a request to the configured URL into the configured file, and exposes the
 * download as an Observable that completes without emitting any item. `prepare` stores the URL and
 * target file in mutable fields, and the subscription reads them later, so `prepare` must run
 * before each subscription. Each subscription runs the HTTP call synchronously and streams the
 * body to disk. A non-2xx response becomes an error with its body closed, and I/O failures are
 * forwarded as errors.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.pdfviewer;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import static com.google.common.base.Preconditions.checkNotNull;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import rx.Observable;

public class DownloadFileUseCase extends UseCase<Void> {

    /**
     * Set only by prepare and read when the observable is subscribed, not when it is built.
     */
    private String mUrl;
    private File mDownloadedFile;
    private OkHttpClient mOkHttpClient;

    @Inject
    public DownloadFileUseCase(OkHttpClient okHttpClient,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mOkHttpClient = checkNotNull(okHttpClient, "OkHttpClient must be set");
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // The call is made again for every subscription, on whatever thread subscribes, using the
        // URL held at that moment.
        return Observable.create(subscriber -> {
            Request request = new Request.Builder().url(mUrl).build();
            try {
                final Response response = mOkHttpClient.newCall(request).execute();
                // OkHttp counts only 200–299 as successful, so a 404 or a 500 takes the error
                // branch.
                if (response.isSuccessful()) {
                    saveResponseToPdf(response);
                    // Only completion is signalled because the use case type is Void, so
                    // subscribers see success as onCompleted with no onNext.
                    subscriber.onCompleted();
                } else {
                    // The body is closed here because saveResponseToPdf, which would consume it,
                    // is skipped, and an unclosed body keeps the connection held.
                    response.body().close();
                    subscriber.onError(new Exception("Bad Response"));
                }
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Copies the whole body into mDownloadedFile and replaces any earlier contents of that file.
     * Try-with-resources closes both ends, and closing the buffered sink flushes its remaining
     * bytes to disk.
     */
    private void saveResponseToPdf(Response response) throws IOException {
        try (Source source = Okio.source(response.body().byteStream());
             BufferedSink buffSink = Okio.buffer(Okio.sink(mDownloadedFile))) {
            buffSink.writeAll(source);
        }
    }

    /**
     * Rejects null arguments at once with a NullPointerException and returns this, so it can be
     * chained into execution.
     */
    public DownloadFileUseCase prepare(String url, File downloadedFile) {
        mUrl = checkNotNull(url, "Url must be set.");
        mDownloadedFile = checkNotNull(downloadedFile, "File must be set.");
        return this;
    }

}
