/*
 * Wires the unpair screen's two buttons to handlePingDs4 and handleUnPairDs4 with ButterKnife.
 * Each button is kept so unbind can detach its listener and drop the reference.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.wss.unpairScreen;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;

public class WssUnpairFromDs4_ViewBinding implements Unbinder {
  private WssUnpairFromDs4 target;

  private View btnPingDs4View;

  private View btnUnpairDs4View;

  public WssUnpairFromDs4_ViewBinding(WssUnpairFromDs4 target) {
    // The single-argument form binds against the window's decor view, which contains the whole
    // screen of the target.
    this(target, target.getWindow().getDecorView());
  }

  public WssUnpairFromDs4_ViewBinding(final WssUnpairFromDs4 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ping_ds4, "method 'handlePingDs4'");
    btnPingDs4View = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a burst
    // of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlePingDs4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unpair_ds4, "method 'handleUnPairDs4'");
    btnUnpairDs4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleUnPairDs4();
      }
    });
  }

  @Override
  public void unbind() {
    WssUnpairFromDs4 target = this.target;
    // Calling unbind twice throws, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnPingDs4View.setOnClickListener(null);
    btnPingDs4View = null;
    btnUnpairDs4View.setOnClickListener(null);
    btnUnpairDs4View = null;
  }
}
