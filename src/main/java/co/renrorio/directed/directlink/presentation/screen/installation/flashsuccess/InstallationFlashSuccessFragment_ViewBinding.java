/*
 * Binds the fragment's views and click handlers when constructed with the inflated root, and
 * undoes this in unbind. Each required view is looked up by id and cast to its field's type. The
 * three clickable views get debouncing listeners that call onFavClick,
 * onCloseReleaseNotesTextViewClick and onDoneClick. Views with listeners are kept in fields so
 * unbind can clear them, and the base binding is set up first and torn down last.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationFlashSuccessFragment_ViewBinding
  extends LoadDataBaseFragment_ViewBinding
{
  /**
   * Null after unbind, so a second unbind finds it null and throws.
   */
  private InstallationFlashSuccessFragment target;
  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View view2131296871;
  private View view2131296482;
  private View view2131296870;
  
  public InstallationFlashSuccessFragment_ViewBinding(final InstallationFlashSuccessFragment target, View source)
  {
    super(target, source);
    
    this.target = target;
    
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // field and method in that error.
    View view = Utils.findRequiredView(source, R.id.installation_success_update_favorite_state_radio_button, "field 'mUpdateFavoriteStateButton' and method 'onFavClick'");
    target.mUpdateFavoriteStateButton = Utils.castView(view, R.id.installation_success_update_favorite_state_radio_button, "field 'mUpdateFavoriteStateButton'", RadioButton.class);
    view2131296871 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onFavClick();
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, 
    
      com.norlera.android.directlink.retrax.R.id.loadingLayout, "field 'mLoadingLayout'", ConstraintLayout.class);
    target.mReleaseNotesLayout = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.retrax.R.id.releaseNotesLayout, "field 'mReleaseNotesLayout'", ConstraintLayout.class);
    

    view = 
      Utils.findRequiredView(source, com.norlera.android.directlink.retrax.R.id.closeReleaseNotesTextView, "field 'mCloseReleaseNotesTextView' and method 'onCloseReleaseNotesTextViewClick'");
    target.mCloseReleaseNotesTextView = 
      Utils.castView(view, com.norlera.android.directlink.retrax.R.id.closeReleaseNotesTextView, "field 'mCloseReleaseNotesTextView'", TextView.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onCloseReleaseNotesTextViewClick();
      }
    });
    target.mReleaseNotesEditText = 
    
      Utils.findRequiredViewAsType(source, com.norlera.android.directlink.retrax.R.id.releaseNotesEditText, "field 'mReleaseNotesEditText'", EditText.class);
    // The done button has no field. It is looked up only to attach its click handler.
    view = 
    
      Utils.findRequiredView(source, R.id.installation_success_done_button, "method 'onDoneClick'");
    
    view2131296870 = 
    
      view;view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onDoneClick();
      }
    });
  }
  
  public void unbind()
  {
    InstallationFlashSuccessFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mUpdateFavoriteStateButton = null;
    target.mLoadingLayout = null;
    target.mReleaseNotesLayout = null;
    target.mCloseReleaseNotesTextView = null;
    target.mReleaseNotesEditText = null;
    
    // Listeners are removed so that the views no longer reference the fragment.
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    
    // The base class bindings are cleared after this class's own.
    super.unbind();
  }
}
