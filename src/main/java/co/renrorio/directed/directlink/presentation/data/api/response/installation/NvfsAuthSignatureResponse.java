/*
 * Wraps a signature string read from the "Result" JSON key. The constructor is private, so code
 * outside builds instances through the two factories. A null signature marks failure.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

public final class NvfsAuthSignatureResponse {

    @SerializedName( "Result" ) private String mSignature;

    private NvfsAuthSignatureResponse( String signature ) {
        mSignature = signature;
    }

    public static NvfsAuthSignatureResponse noSignature(){
        // A null signature is what makes hasFailed() return true.
        return new NvfsAuthSignatureResponse( null );
    }
    public static NvfsAuthSignatureResponse succeed( String signature ){
        return new NvfsAuthSignatureResponse( signature );
    }

    public String getSignature() {
        return mSignature;
    }

    public boolean hasFailed(){
        // Fails only when the signature is null, whether that comes from a missing or null
        // "Result" key or from noSignature(). An empty string still counts as success.
        return mSignature == null;
    }
}
