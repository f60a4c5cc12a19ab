package co.renrorio.directed.directlink.presentation.data.api.converter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Base for Retrofit converters of response bodies.
 */
public abstract class ResponseConverter<T> implements Converter<ResponseBody, T> {
}
