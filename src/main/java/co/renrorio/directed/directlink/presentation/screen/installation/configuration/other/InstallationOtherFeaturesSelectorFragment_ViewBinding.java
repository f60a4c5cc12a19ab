/*
 * Connects the three feature cards of the fragment's layout to its click handlers through
 * ButterKnife: data bus to onConfigureClick, firmware to onVFwConfigClick, input/output to
 * onOutConfigClick. The parent binding in LoadDataBaseFragment_ViewBinding is set up first and
 * released last, so the base bindings stay in place while these are cleared. Each card is looked
 * up with findRequiredView, so a layout that lacks one of the ids fails when the fragment binds.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationOtherFeaturesSelectorFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationOtherFeaturesSelectorFragment target;

  private View view2131296536;

  private View view2131296663;

  private View view2131296803;

  public InstallationOtherFeaturesSelectorFragment_ViewBinding(final InstallationOtherFeaturesSelectorFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.databus_configuration_card_item, "method 'onConfigureClick'");
    view2131296536 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one feature
    // screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.firmware_configuration_card_item, "method 'onVFwConfigClick'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVFwConfigClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_output_configuration_card_item, "method 'onOutConfigClick'");
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutConfigClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;

    super.unbind();
  }
}
