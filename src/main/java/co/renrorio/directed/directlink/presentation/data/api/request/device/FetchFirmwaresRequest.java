/*
 * Builds a SOAP envelope that runs the gateway's RunSPJSON operation with a stored-procedure query
 * for a product and vehicle, scoped by the user's id, language and region. One constructor takes a
 * Vehicle and forwards its id; the other takes the VehicleId and builds the query with
 * DataGatewayQuery into the only serialized field, written as CDATA.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.device;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.ixsafen.voxxware.directLink.data.database.models.Product;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchFirmwaresRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetSearchResultsByProductVehicle8_AL";

    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    // Only the vehicle's id is used, so for the same id both constructors give the same query.
    public FetchFirmwaresRequest(User user, Session session, Product product, Vehicle vehicle) {
        this(user, session, product, vehicle.getId());
    }

    // LANGUAGEID and COUNTRYID come from the user's language and region settings, so both must be
    // set; vehicleId.value() unwraps the raw id sent as VEHICLEID.
    public FetchFirmwaresRequest(User user, Session session, Product product, VehicleId vehicleId) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("USERID", user.getId())
                .parameter("PRODUCTID", product.getId())
                .parameter("LANGUAGEID", user.getSettings().getLanguage().getId())
                .parameter("COUNTRYID", user.getSettings().getRegion().getId())
                .parameter("VEHICLEID", vehicleId.value())
                .build();
    }

}
