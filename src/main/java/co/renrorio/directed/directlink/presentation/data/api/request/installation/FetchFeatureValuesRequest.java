/*
 * Carries the query for one run of the kit feature options procedure, assembled in the constructor
 * from the session, firmware, system type and vehicle. Simple XML later reads the single field and
 * places it inside the SOAP body, and nothing changes after construction.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the feature values procedure through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // Both prefixes are declared on the envelope root, which lets PATH use soap: and dir: for
        // the nested elements.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchFeatureValuesRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetKitFeatureOptionsByFirmwareSystemTypeVehicle2_AL";

    // Without @Path the element would sit directly under the envelope root instead of inside
    // soap:Body/dir:RunSPJSON.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public FetchFeatureValuesRequest(Session session, FirmwareSelection firmware, SystemType systemType, VehicleId vehicleId) {
        // Unlike the feature names request, this one sends no product or port-five parameter.
        // firmware, systemType and vehicleId must be non-null.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_FIRMWARE_ID, firmware.getId())
                .parameter(DataGatewayQuery.PARAMETER_SYSTEM_TYPE, systemType.getValue())
                .parameter(DataGatewayQuery.PARAMETER_VEHICLE_ID, vehicleId.value())
                .build();
    }
}
