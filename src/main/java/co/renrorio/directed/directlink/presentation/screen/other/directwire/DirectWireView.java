/*
 * Commands the presenter sends to the direct wire screen: replace the whole list, redraw one
 * changed entry, open an image full screen, and set the list title.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface DirectWireView extends LoadDataView{
    void fillDirectWireView(List<DirectWireResponse> directWireResponse);

    void updateSingleElement(DirectWireResponse directWireResponse);

    void displayFullScreenImage(Uri imageUri);

    void setListTitle(String displayName);
}
