/*
 * Serializes login credentials into a SOAP envelope whose body is a
 * dir:GetUserSessionByUserPassIPJSON element with user_name, user_password and dev_ser_num
 * children. Callers reach only the two-argument constructor, which fills the serial through the
 * private one; the getters return the same values that are serialized.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.core;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class LoginRequest {

    private static final String PATH = "soap:Body/dir:GetUserSessionByUserPassIPJSON";

    @Element(name = "user_name")
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mUsername;

    @Element(name = "user_password")
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mPassword;

    @Element(name = "dev_ser_num")
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mDeviceSerialNumber;

    // Every request built through this constructor carries the same fixed serial string.
    public LoginRequest(String username, String password) {
        // Placeholder device serial number
        this(username, password, "dontcarefornow");
    }

    // The @Element names on the parameters match those on the fields, which is how Simple XML maps
    // elements to constructor arguments when it reads an envelope.
    private LoginRequest(@Element(name = "user_name") String username,
                         @Element(name = "user_password") String password,
                         @Element(name = "dev_ser_num") String deviceSerialNumber) {
        mUsername = username;
        mPassword = password;
        mDeviceSerialNumber = deviceSerialNumber;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getDeviceSerialNumber() {
        return mDeviceSerialNumber;
    }
}
