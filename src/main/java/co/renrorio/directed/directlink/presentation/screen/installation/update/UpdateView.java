/*
 * What the update screen offers its presenter: five status states plus an error message dialog and
 * a connection-lost dialog.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface UpdateView extends LoadDataView {

    void bleTestWarning();
    void bleTestFailed();
    void bleTestSuccess();
    void bleTestUpload();
    void bleTestDownload();
    void showDialogueMessage(String msg);
    void showDialogueConnectionError();
}
