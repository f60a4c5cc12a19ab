/*
 * Serializes to a SOAP envelope whose body is an app:ResetPasswordJSON element holding the given
 * email and an aID that the constructor fixes to "18".
 */
package co.renrorio.directed.directlink.presentation.data.api.request.core;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import timber.log.Timber;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "app")})
public class ForgotPasswordRequest {

    private static final String PATH = "soap:Body/app:ResetPasswordJSON";

    @Element(name = "email")
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mEmail;

    @Element(name = "aID")
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mAID;

    // The @Element name on the parameter ties it to the email element, which lets Simple XML use
    // this constructor when reading an envelope back.
    public ForgotPasswordRequest(@Element(name = "email") String email) {
        mEmail = email;
        mAID = "18";

        // email must be non-null, since calling toString on it would throw NullPointerException.
        Timber.d("Forgot Pass Request is set to ::." + email.toString());
    }
}
