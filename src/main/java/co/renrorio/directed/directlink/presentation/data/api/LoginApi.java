/*
 * Retrofit declarations for signing in and for password recovery; both POST their request object
 * as the body to generic.asmx.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.core.ForgotPasswordRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.core.LoginRequest;
import co.renrorio.directed.directlink.presentation.data.model.session.ForgotPasswordResponse;
import co.renrorio.directed.directlink.presentation.data.model.session.UserSession;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * login emits a List of UserSession, while forgotPassword emits a plain ForgotPasswordResponse
 * array, so callers must handle the two result shapes differently.
 */
public interface LoginApi {

    // --- API methods -----------------------------------------------------------------------------
    @POST("generic.asmx")
    Observable<List<UserSession>> login(@Body LoginRequest request);

    @POST("generic.asmx")
    Observable<ForgotPasswordResponse[]> forgotPassword(@Body ForgotPasswordRequest request);
}
