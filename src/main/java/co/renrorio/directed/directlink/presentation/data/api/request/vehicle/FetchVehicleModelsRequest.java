/*
 * Builds the vehicle models query for a product, the user's region, a model year and a make, once,
 * in the constructor. It keeps the result as one string that Simple XML writes into the envelope
 * body.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import com.ixsafen.voxxware.directLink.data.database.models.Product;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMakeId;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the vehicle models procedure through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchVehicleModelsRequest {

    // A compile-time constant because @Path needs one; soap and dir resolve through the
    // NamespaceList on the class.
    private static final String PATH = "soap:Body/dir:RunSPJSON";
    // Procedure name passed to DataGatewayQuery.start with the session.
    private static final String PROCEDURE = "GetVehicleModelsByPlatformProductYearMakeCountry2_AL";

    // Reached by Simple XML through reflection; nothing here reassigns it after construction.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    // product and its platform are dereferenced, and value() is called on vehicleMakeId, so none
    // of them may be null. vehicleYear, a primitive int, goes through unchanged.
    public FetchVehicleModelsRequest(User user, Session session, Product product, int vehicleYear, VehicleMakeId vehicleMakeId) {
        // Same parameters as the makes request, in the same order, plus the make id added last as
        // its raw value().
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("PRODUCTID", product.getId())
                .parameter(DataGatewayQuery.PARAMETER_REGION_ID, user.getSettings().getRegion().getId())
                .parameter(DataGatewayQuery.PARAMETER_PLATFORM_ID, product.getPlatform().getId())
                .parameter(DataGatewayQuery.PARAMETER_VEHICLE_YEAR, vehicleYear)
                .parameter(DataGatewayQuery.PARAMETER_VEHICLE_MAKE_ID, vehicleMakeId.value())
                .build();
    }
}
