/*
 * Rewrites each outgoing request's Content-Type header to text/xml and screens each response for a
 * JSON error payload before the rest of the chain sees it. intercept runs interceptRequest,
 * proceeds, then passes the response to interceptResponse. A body is fully read only when its
 * first bytes mention "error". It is then tried first as a JSON list and then as a single
 * ErrorResponse object, and either turned into a thrown server exception or repackaged so callers
 * still receive an unread body. One Gson instance, made in the constructor, serves both parse
 * paths.
 */
package co.renrorio.directed.directlink.presentation.data.api.interceptor;

import co.renrorio.directed.directlink.presentation.data.api.response.ErrorResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerAccessDeniedException;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.helper.Gsons;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * {@link okhttp3.Interceptor} for network responses coming from the Directed API.
 */
public class DirectedApiNetworkInterceptor
        implements Interceptor {
    /**
     * Byte count handed to peekBody, so "error" must appear within the first 16 bytes; a body
     * where it first occurs at byte 20 skips parsing and passes through untouched.
     */
    private static final int POTENTIAL_ERROR_PEEK_BODY_CHARACTER_COUNT = 16;
    private static final Type ERROR_RESPONSE_TYPE = ErrorResponse.class;
    /**
     * The anonymous TypeToken subclass keeps the generic List<ErrorResponse> type, which Gson
     * needs to build each list element as an ErrorResponse.
     */
    private static final Type ERROR_RESPONSE_LIST_TYPE = new TypeToken<List<ErrorResponse>>() {
    }.getType();
    private static final Pattern POTENTIAL_ERROR_REGEX = Pattern.compile("error", Pattern.CASE_INSENSITIVE);
    private final Gson mGson;

    public DirectedApiNetworkInterceptor() {
        mGson = Gsons.createDefault();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = interceptRequest(chain.request());
        Response response = chain.proceed(request);
        response = interceptResponse(response);
        return response;
    }

    private Request interceptRequest(Request request) {
        // If building the new request throws, the warning is logged and the unchanged request is
        // sent rather than failing the call.
        try {
            return request.newBuilder()
                    .header("Content-Type", "text/xml")
                    .build();
        } catch (Exception e) {
            Timber.w(e, "Unable to customize Content-Type header, proceeding without modification.");
        }

        return request;
    }

    private Response interceptResponse(Response response) throws IOException {
        // Responses without the keyword are returned as they are, with their body never read here.
        return isPotentialErrorBody(response) ? forwardOriginalResponseWhenNonErrorBody(response) : response;
    }

    private boolean isPotentialErrorBody(Response response) throws IOException {
        // peekBody copies the bytes without consuming the real body, so a response judged harmless
        // can still be read downstream.
        ResponseBody bodyCopy = response.peekBody(POTENTIAL_ERROR_PEEK_BODY_CHARACTER_COUNT);
        return POTENTIAL_ERROR_REGEX.matcher(bodyCopy.string()).find();
    }

    private Response forwardOriginalResponseWhenNonErrorBody(Response response) throws IOException {
        // string() consumes the body, which is why a non-error response must later be rebuilt from
        // this same string.
        String json = response.body().string();
        Optional<ErrorResponse> error = tryParseErrorResponse(json);

        // throwAsServerException is typed to return Response only so it fits this conditional; its
        // body always throws.
        return error.isPresent() ? throwAsServerException(error.get()) : forwardOriginalResponse(response, json);
    }

    private Optional<ErrorResponse> tryParseErrorResponse(String json) {
        if (json == null) {
            return Optional.absent();
        }

        // Any failure in the list parse, such as an object where an array is expected, falls
        // through to the single-object parse; if that fails too, the body is treated as not an
        // error.
        try {
            return tryParseErrorResponseAsList(json);
        } catch (Exception e) {
            try {
                return tryParseErrorResponseAsObject(json);
            } catch (Exception ee) {
                return Optional.absent();
            }
        }
    }

    private Response throwAsServerException(ErrorResponse error)
            throws ServerFailureException {
        throw (error.isAccessDenied() ? new ServerAccessDeniedException() : new ServerFailureException());
    }

    private Response forwardOriginalResponse(Response response, String json) {
        // The rebuilt body keeps the original content type and carries the text that was already
        // read.
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), json))
                .build();
    }

    private Optional<ErrorResponse> tryParseErrorResponseAsList(String json) {
        List<ErrorResponse> errors = mGson.fromJson(json, ERROR_RESPONSE_LIST_TYPE);

        if (errors == null || errors.isEmpty()) {
            return Optional.absent();
        }

        // Extra errors are reported and dropped, so only element 0 decides the outcome.
        if (errors.size() > 1) {
            ErrorReporter.illegalArgument(getClass(), "Directed API returned multiple error responses [%s], using first one only.", errors.size());
            // Other errors are discarded.
        }

        return forwardErrorResponseIfHasError(errors.get(0));
    }

    private Optional<ErrorResponse> tryParseErrorResponseAsObject(String json) {
        ErrorResponse error = mGson.fromJson(json, ERROR_RESPONSE_TYPE);
        return forwardErrorResponseIfHasError(error);
    }

    private Optional<ErrorResponse> forwardErrorResponseIfHasError(ErrorResponse error) {
        // Present only for a non-null error whose hasError() is true, so parsed JSON lacking the
        // error flag passes through as a normal response.
        return error == null || !error.hasError() ? Optional.absent() : Optional.of(error);
    }
}
