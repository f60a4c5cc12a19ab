/*
 * Shows the status of a content transfer with a device. Each of five handlers sets which message,
 * retry and "or" views are visible, swaps the status image and button background, and in two cases
 * opens an error dialog. The fragment is injected in onCreate, finds its views in onCreateView and
 * hands itself to the presenter in onViewCreated, so it must be in that order. Taps on the test
 * views reach the handlers through the view binding, and the presenter can call them through
 * UpdateView.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdateFragment extends LoadDataBaseFragment<UpdatePresenter> implements UpdateView {

    /**
     * Set by injection in onCreate; it stays null until then, so the presenter must not be used
     * any earlier.
     */
    @Inject
    UpdatePresenter mPresenter;
    public TextView clickDone ;
    public TextView oR ;
    public TextView txtViewMessages ;
    public ImageView imageSwap ;
    public ImageView imageTryAgain ;
    public ProgressBar bar;
    public TextView button;
    public TextView txtViewPercentage;
    public TextView txtViewTryAgain ;


    /**
     * A retained instance outlives configuration changes, so the injected presenter stays the
     * same; onCreateView still runs again and finds the view fields anew in the new layout.
     */
    public UpdateFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is taken from the host activity, so the fragment must be attached to an
        // activity that supplies a CoreComponent before this runs.
        getComponent(CoreComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view field below is filled only here; before onCreateView, or for views missing
        // from fragment_update, it is null and any handler that touches it would throw.
        View view = inflater.inflate(R.layout.fragment_update, container, false);

        imageSwap = (ImageView) view.findViewById(R.id.ble_siren_imageView);
        txtViewPercentage = (TextView) view.findViewById(R.id.ble_update_percentage);
        txtViewTryAgain = (TextView) view.findViewById(R.id.ble_update_try_again);
        imageTryAgain  = (ImageView) view.findViewById(R.id.ble_siren_try_again_image);
        txtViewMessages = (TextView) view.findViewById(R.id.ble_siren_text_message);
        button = (TextView) view.findViewById(R.id.ble_button_done);
        clickDone = (TextView) view.findViewById(R.id.ble_siren_if_error);
        oR = (TextView) view.findViewById(R.id.ble_siren_if_error_or);
        bar = (ProgressBar) view.findViewById(R.id.progressBar);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view fields are set, so the presenter can safely call back into any
        // handler.
        mPresenter.onViewCreated(this);
    }

    @Override
    public UpdatePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupNavigationBar(NavigationBar navigationBar) {
        super.setupNavigationBar(navigationBar);

        navigationBar.setTitle(R.string.ble_file_op_title);
    }

    @Override
    @OnClick(R.id.ble_test_warn)
    public void bleTestWarning(){

        // Shows the message, retry text and image, "or" and done views before the dialog opens;
        // the texts and images are then set, and the dialog title is fixed.
        txtViewMessages.setVisibility(View.VISIBLE);
        txtViewTryAgain.setVisibility(View.VISIBLE);
        imageTryAgain.setVisibility(View.VISIBLE);
        oR.setVisibility(View.VISIBLE);
        clickDone.setVisibility(View.VISIBLE);
        showDialogueMessage("Not Enough Space in Disk");

        imageSwap.setImageResource(R.drawable.warncircle);
        txtViewMessages.setText("Not Enough Space in Disk");
        txtViewTryAgain.setText("Try Again");
        imageTryAgain.setImageResource(R.drawable.ic_reload);
        button.setBackgroundResource(R.drawable.ic_warn_button);

    }

    @Override
    @OnClick(R.id.ble_test_failed)
    public void bleTestFailed(){

        // Same visible views as the warning state, but opens the connection-lost dialog instead of
        // a message dialog.
        oR.setVisibility(View.VISIBLE);
        clickDone.setVisibility(View.VISIBLE);
        txtViewMessages.setVisibility(View.VISIBLE);
        txtViewTryAgain.setVisibility(View.VISIBLE);
        imageTryAgain.setVisibility(View.VISIBLE);
        showDialogueConnectionError();
        imageSwap.setImageResource(R.drawable.erroc);
        txtViewMessages.setText("Error updating the content");
        txtViewTryAgain.setText("Try Again");
        imageTryAgain.setImageResource(R.drawable.ic_reload);
        button.setBackgroundResource(R.drawable.ic_error_button);

    }

    @Override
    @OnClick(R.id.ble_test_success)
    public void bleTestSuccess(){
        // Hides all five views, then shows clickDone and txtViewMessages again; in the end only
        // those two are visible, while oR, txtViewTryAgain and imageTryAgain stay hidden.
        oR.setVisibility(View.INVISIBLE);
        clickDone.setVisibility(View.INVISIBLE);
        txtViewMessages.setVisibility(View.INVISIBLE);
        txtViewTryAgain.setVisibility(View.INVISIBLE);
        imageTryAgain.setVisibility(View.INVISIBLE);
        clickDone.setVisibility(View.VISIBLE);
        txtViewMessages.setVisibility(View.VISIBLE);

        imageSwap.setImageResource(R.drawable.successc);
        txtViewMessages.setText("Content Uploaded");
        button.setBackgroundResource(R.drawable.ic_done_button);
    }

    @Override
    @OnClick(R.id.ble_test_upload)

    public void bleTestUpload(){
        // Same net visibility as the success state; only the image differs, and the text also
        // reads "Content Uploaded".
        oR.setVisibility(View.INVISIBLE);
        clickDone.setVisibility(View.INVISIBLE);
        txtViewMessages.setVisibility(View.INVISIBLE);
        txtViewTryAgain.setVisibility(View.INVISIBLE);
        imageTryAgain.setVisibility(View.INVISIBLE);
        clickDone.setVisibility(View.VISIBLE);
        txtViewMessages.setVisibility(View.VISIBLE);
        imageSwap.setImageResource(R.drawable.fromsiren);
        txtViewMessages.setText("Content Uploaded");
        button.setBackgroundResource(R.drawable.ic_done_button);
    }

    /**
     * Bound to the same view as bleTestUpload; the binding calls this first, then bleTestUpload.
     */
    @OnClick(R.id.ble_test_upload)
    public void returnbutton() {

    }



    @Override
    @OnClick(R.id.ble_test_download)
    public void bleTestDownload(){

        // Like the upload state, but it also makes txtViewPercentage visible; no handler here
        // hides it again.
        oR.setVisibility(View.INVISIBLE);
        clickDone.setVisibility(View.INVISIBLE);
        txtViewMessages.setVisibility(View.INVISIBLE);
        txtViewTryAgain.setVisibility(View.INVISIBLE);
        imageTryAgain.setVisibility(View.INVISIBLE);
        txtViewPercentage.setVisibility(View.VISIBLE);
        clickDone.setVisibility(View.VISIBLE);
        txtViewMessages.setVisibility(View.VISIBLE);
        imageSwap.setImageResource(R.drawable.downtosiren);
        txtViewMessages.setText("Content Downloading");
        button.setBackgroundResource(R.drawable.ic_done_button);


    }

    @Override
    public void  showDialogueMessage(final String message) {
        // A null or empty message opens no dialog. OK only logs, and tapping it closes the dialog.
        if (message != null && !message.isEmpty()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setTitle("An Error Occurred")
                    .setPositiveButton(R.string.dialog_ok, (dialog, which) ->
                            Timber.d("Not Enough Space"));

            builder.create().show();
        }
    }


    @Override
    public void  showDialogueConnectionError() {
            // Needs getActivity(), so it must be called while the fragment is attached. OK only
            // logs and closes the dialog; Cancel cancels it.
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setMessage("We are no longer connected to the device\nDo you want to reconnect?")
                    .setTitle("Connection lost")
                    .setPositiveButton(R.string.dialog_ok, (dialog, which) ->
                            Timber.d("Not connected!"))
                    .setNegativeButton("Cancel", (dialog,which) -> {
                        dialog.cancel();
                    });
            builder.create().show();

    }
}
