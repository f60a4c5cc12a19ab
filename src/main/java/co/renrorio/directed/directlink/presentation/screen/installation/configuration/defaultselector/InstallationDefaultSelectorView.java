/*
 * Contract that the default selector presenter drives. The presenter supplies the value list and
 * the index to mark as selected, and finishWithResult returns the chosen value.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.view.View;

import java.util.List;

public interface InstallationDefaultSelectorView  extends View{

    void setSelectionValues(List<ConfigurationValue> values);

    void finishWithResult(ConfigurationValue configurationValue);

    void setPreviousSelection(int previousSelection);
}
