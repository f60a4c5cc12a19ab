/*
 * The contract the details presenter uses to drive its screen. Through it the presenter pushes the
 * summary, title, feature icons and harness row state, and asks for navigation to the PDF viewer,
 * revision history or application guide. The error display the presenter calls comes from the
 * parent interface.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareSummary;
import co.renrorio.directed.directlink.presentation.model.SupportedFeatureImage;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

public interface SearchSolutionsDetailsView extends LoadDataView {

    /**
     * Set the firmware summary
     */
    void setFirmwareSummary(FirmwareSummary firmwareSummary);

    void setSupportedFeatures(List<SupportedFeatureImage> list);

    void setToolbarTitle(String name);

    // Used by the presenter to get the context
    @Override
    Context context();

    void navigateToPdfViewer(String originalInstallGuideUrl);

    /**
     * Boxed Boolean; the presenter only passes true or false literals.
     */
    void setTharnessVisible(Boolean visible);

    void setTharnessName(String name);

    void navigateToRevisionHistory(Firmware firmware);

    void navigateToApplicationGuide(Vehicle vehicle, Firmware firmware);
}
