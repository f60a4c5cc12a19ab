package co.renrorio.directed.directlink.presentation.data.api.converter;

import com.ixsafen.voxxware.ble.commands.helpers.Bytes;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * High level wrapper around Retrofit Converter that offers useful request body specific methods.
 */
public abstract class RequestConverter<T> implements Converter<T, RequestBody> {
    private final MediaType mContentType;

    protected RequestConverter() {
        // Every body made by subclasses carries this media type; emptyBody sends zero bytes with
        // the same type.
        mContentType = MediaType.parse("application/xml+soap");
    }

    protected RequestBody emptyBody() {
        return RequestBody.create(mContentType, Bytes.EMPTY);
    }
}
