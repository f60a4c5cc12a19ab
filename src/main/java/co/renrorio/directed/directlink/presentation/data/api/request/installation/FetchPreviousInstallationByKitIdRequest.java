/*
 * Builds the query that looks up an earlier flashing by kit, firmware and vehicle. The kit and
 * vehicle ids are read from the Vehicle, while the firmware id is passed separately. The result is
 * one string that Simple XML places in the SOAP body.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the previous installation lookup by kit, firmware and vehicle through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // These root-level prefixes are what PATH uses for soap:Body and dir:RunSPJSON.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchPreviousInstallationByKitIdRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetFlashByKitFirmwareVehicle_AL";

    // Assigned only in the constructor and read by Simple XML at serialization.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public FetchPreviousInstallationByKitIdRequest(Session session, Vehicle vehicle, int firmwareId) {
        // vehicle and its getId() are dereferenced, so both must be non-null. firmwareId is a
        // plain int and needs no check.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_KIT_ID, vehicle.getKitId())
                .parameter(DataGatewayQuery.PARAMETER_FIRMWARE_ID, firmwareId)
                .parameter(DataGatewayQuery.PARAMETER_VEHICLE_ID, vehicle.getId().value())
                .build();
    }
}
