/*
 * Builds the query that records one flashing attempt: the product, kit, vehicle and installation
 * choices, plus the kit dump and the success flag with its failure details. Optional installation
 * choices are first reduced to int ids. Every value is then added to the query in a fixed order,
 * and the result is kept as the one field Simple XML serializes.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import com.ixsafen.voxxware.directLink.data.database.models.Product;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the flashing record of an installation through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // Prefixes declared on the root for use in PATH.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class InsertPreviousInstallationRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "InsertStatisticsUserKitFlashing17_AL";

    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public InsertPreviousInstallationRequest(User user, Session session, Product product, Installation installation, Vehicle vehicle, String kitDump, Boolean flashingSucceeded, String errorMessage, String errorFlashingMessage) {
        // Each optional choice of the installation maps to -1 when it is null, so a partly
        // configured installation can still be recorded. With no firmware selected, firmwareId is
        // -1.
        final int firmwareId = installation.getFirmwareSelection() == null ? -1 : installation.getFirmwareSelection().getId();
        final int remoteProductLineId = installation.getRemoteBrand() == null ? -1 : installation.getRemoteBrand().getProductLineId();
        // Remote brand and remote are checked separately, so a brand with no remote gives a real
        // product line id and a remoteId of -1.
        final int remoteId = installation.getRemote() == null ? -1 : installation.getRemote().getId();
        final int temperatureSensor = installation.getTempSenseSelection() == null ? -1 : installation.getTempSenseSelection().getId();
        // systemType uses getValue rather than getId, which is the same value the other requests
        // send as the system type.
        final int systemType = installation.getSystemType() == null ? -1 : installation.getSystemType().getValue();
        // product, vehicle and vehicle.getId() are dereferenced without checks, unlike the
        // installation's choices, so they must be non-null. Boolean.TRUE.equals turns a null
        // flashingSucceeded into false.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("PRODUCTID", product.getId())
                .parameter(DataGatewayQuery.PARAMETER_KIT_ID, vehicle.getKitId())
                .parameter(DataGatewayQuery.PARAMETER_VEHICLE_ID, vehicle.getId().value())
                .parameter(DataGatewayQuery.PARAMETER_FIRMWARE_ID, firmwareId)
                .parameter(DataGatewayQuery.PARAMETER_SYSTEM_TYPE, systemType)
                .parameter(DataGatewayQuery.PARAMETER_RF_PRODUCT_LINE_ID, remoteProductLineId)
                .parameter(DataGatewayQuery.PARAMETER_RF_ID, remoteId)
                .parameter(DataGatewayQuery.PARAMETER_TEMPERATURE_SENSOR, temperatureSensor)
                .parameter(DataGatewayQuery.PARAMETER_USED_3X_LOCK_START, installation.is3xLockStartEnabled())
                .parameter(DataGatewayQuery.PARAMETER_KIT_DUMP, kitDump)
                .parameter(DataGatewayQuery.PARAMETER_FLASH_IS_WRITE_SUCCESS, Boolean.TRUE.equals(flashingSucceeded))
                .parameter(DataGatewayQuery.PARAMETER_FLASH_WRITE_FAIL_DETAILS, errorMessage)
                .parameter(DataGatewayQuery.PARAMETER_FLASH_FW_FAIL_DETAILS, errorFlashingMessage)
                .build();
    }
}
