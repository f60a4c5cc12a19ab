/*
 * Connects the remotes fragment to its layout. The constructor looks up eight clickable views, the
 * four name views and the four delete items. It wires each one to the matching fragment handler
 * and keeps it in a field, then fills the fragment's two view lists. unbind reverses this: it
 * clears the lists, removes every listener and drops every reference, then lets the base binding
 * clear its own part. A binding can be unbound only once.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes;

import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import com.daimajia.swipe.SwipeLayout;

/**
 * The base binding is built first through super, so its views are bound before these.
 */
public class InstallationRemotesManagementFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  private InstallationRemotesManagementFragment target;

  private View swipeLayoutPhoneNamePrimaryView;

  private View swipeLayoutPhoneNameSecondary1View;

  private View swipeLayoutPhoneNameSecondary2View;

  private View swipeLayoutPhoneNameSecondary3View;

  private View deleteRemotePrimaryView;

  private View deleteRemoteSecondary1View;

  private View deleteRemoteSecondary2View;

  private View deleteRemoteSecondary3View;

  public InstallationRemotesManagementFragment_ViewBinding(final InstallationRemotesManagementFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing from the layout; the text names the
    // handler in that message.
    view = Utils.findRequiredView(source, R.id.swipe_layout_phone_name_primary, "method 'onRemoteNameClick'");
    swipeLayoutPhoneNamePrimaryView = view;
    // A debouncing listener drops clicks on any debounced view until a runnable it posts to the
    // main thread runs, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swipe_layout_phone_name_secondary_1, "method 'onRemoteNameClick'");
    swipeLayoutPhoneNameSecondary1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swipe_layout_phone_name_secondary_2, "method 'onRemoteNameClick'");
    swipeLayoutPhoneNameSecondary2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swipe_layout_phone_name_secondary_3, "method 'onRemoteNameClick'");
    swipeLayoutPhoneNameSecondary3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteNameClick(p0);
      }
    });
    // The delete items go to onRemoteDeleteClick, which maps them by view id rather than by the
    // view object.
    view = Utils.findRequiredView(source, R.id.delete_remote_primary, "method 'onRemoteDeleteClick'");
    deleteRemotePrimaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_remote_secondary_1, "method 'onRemoteDeleteClick'");
    deleteRemoteSecondary1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_remote_secondary_2, "method 'onRemoteDeleteClick'");
    deleteRemoteSecondary2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_remote_secondary_3, "method 'onRemoteDeleteClick'");
    deleteRemoteSecondary3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteDeleteClick(p0);
      }
    });
    // listFilteringNull skips nulls, but required lookups throw instead of returning null. The
    // list therefore always holds four rows in this id order, which the fragment's index
    // arithmetic relies on.
    target.mRemoteRows = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.swipe_layout_primary, "field 'mRemoteRows'", SwipeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.swipe_layout_secondary_1, "field 'mRemoteRows'", SwipeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.swipe_layout_secondary_2, "field 'mRemoteRows'", SwipeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.swipe_layout_secondary_3, "field 'mRemoteRows'", SwipeLayout.class));
    // These are the same four name views that got click listeners above; onRemoteNameClick finds a
    // tapped view's index in this list.
    target.mRemoteNames = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.swipe_layout_phone_name_primary, "field 'mRemoteNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.swipe_layout_phone_name_secondary_1, "field 'mRemoteNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.swipe_layout_phone_name_secondary_2, "field 'mRemoteNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.swipe_layout_phone_name_secondary_3, "field 'mRemoteNames'", TextView.class));
  }

  @Override
  public void unbind() {
    InstallationRemotesManagementFragment target = this.target;
    // Calling unbind twice fails here, before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the lists lets the retained fragment drop views that belong to a destroyed layout.
    target.mRemoteRows = null;
    target.mRemoteNames = null;

    // Each listener is removed before its field is dropped, because the listener captures the
    // fragment.
    swipeLayoutPhoneNamePrimaryView.setOnClickListener(null);
    swipeLayoutPhoneNamePrimaryView = null;
    swipeLayoutPhoneNameSecondary1View.setOnClickListener(null);
    swipeLayoutPhoneNameSecondary1View = null;
    swipeLayoutPhoneNameSecondary2View.setOnClickListener(null);
    swipeLayoutPhoneNameSecondary2View = null;
    swipeLayoutPhoneNameSecondary3View.setOnClickListener(null);
    swipeLayoutPhoneNameSecondary3View = null;
    deleteRemotePrimaryView.setOnClickListener(null);
    deleteRemotePrimaryView = null;
    deleteRemoteSecondary1View.setOnClickListener(null);
    deleteRemoteSecondary1View = null;
    deleteRemoteSecondary2View.setOnClickListener(null);
    deleteRemoteSecondary2View = null;
    deleteRemoteSecondary3View.setOnClickListener(null);
    deleteRemoteSecondary3View = null;

    // Called last, so the base binding clears its own views after these.
    super.unbind();
  }
}
