/*
 * Renders an installation and its vehicle as a plain-text report with three headed sections:
 * vehicle details, device details, then one line per configuration feature. Values go through
 * String.format with %s, so a null getter result prints as "null"; the firmware selection must be
 * non-null because its name is read directly.
 */
package co.renrorio.directed.directlink.presentation.data.helper.installationformatter;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

public class InstallationTextFormatter implements InstallationFormatter{

    private Installation mInstallation;
    private Vehicle mVehicle;

    public InstallationTextFormatter(Installation installation, Vehicle vehicle){
        mInstallation = installation;
        mVehicle = vehicle;
    }

    @Override
    public String format() {

        StringBuilder sb = new StringBuilder();

        sb.append("***** Vehicle Information *****");
        sb.append("\n\n");
        // The VIN line and its newline appear only when a VIN is present, so without one the
        // vehicle block starts at Make.
        if (mVehicle.getVin() != null) {
            sb.append(String.format("VIN : %s", mVehicle.getVin().value()));
            sb.append("\n");
        }
        sb.append(String.format("Make: %s", mVehicle.getMake()));
        sb.append("\n");
        sb.append(String.format("Model: %s", mVehicle.getModel()));
        sb.append("\n");
        sb.append(String.format("Year: %s", mVehicle.getYear()));
        sb.append("\n\n");

        sb.append("***** Device Information *****");
        sb.append("\n\n");
        sb.append(String.format("Firmware Name: %s", mInstallation.getFirmwareSelection().getName()));
        sb.append("\n");
        sb.append(String.format("System Type: %s", mInstallation.getSystemType()));
        sb.append("\n");
        // %b prints true or false.
        sb.append(String.format("Lock Start: %b", mInstallation.is3xLockStartEnabled()));
        sb.append("\n");
        // Both the remote and its brand are needed; if either is missing the line is skipped, but
        // the blank-line separator below is still written.
        if (mInstallation.getRemote() != null && mInstallation.getRemoteBrand() != null) {
            sb.append(String.format("Remote: %s - %s", mInstallation.getRemoteBrand().getName(), mInstallation.getRemote().getName()));
        }
        sb.append("\n\n");

        sb.append("***** Configuration Features *****");
        sb.append("\n\n");
        appendConfigurationFeatures(sb);

        return sb.toString();
    }

    private StringBuilder appendConfigurationFeatures(StringBuilder sb){

        // Example: a feature named "A" whose selected public value is "B" adds "A : B" and a
        // newline; an empty list leaves the section header followed by nothing.
        for (ConfigurationFeature configurationFeature : mInstallation.getConfigurations()) {
            sb.append(String.format("%s : %s", configurationFeature.getName(), configurationFeature.getSelectedValuePublicName()));
            sb.append("\n");
        }

        return sb;
    }
}
