/*
 * Builds a SOAP envelope that runs the gateway's RunSPJSON operation with a stored-procedure query
 * naming one product, firmware and vehicle, plus the user's language id. The constructor assembles
 * the whole query at once with DataGatewayQuery and keeps it as the only serialized field, which
 * Simple XML writes as CDATA under soap:Body/dir:RunSPJSON.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.device;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.Product;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchFirmwareSummaryRequest {


    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetSolutionSummaryByProductFirmwareVehicle";

    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    // The user is read only for its language setting; vehicle.getId() returns a wrapper whose
    // value() gives the id that is sent. user, product, firmware and vehicle must all be non-null.
    public FetchFirmwareSummaryRequest(User user, Session session, Product product, Firmware firmware, Vehicle vehicle) {
        this.mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("LANGUAGEID", user.getSettings().getLanguage().getId())
                .parameter("VEHICLEID", vehicle.getId().value())
                .parameter("PRODUCTID", product.getId())
                .parameter("FIRMWAREID", firmware.getId())
                .build();
    }

}
