/*
 * Binds BatchConfirmActivity's tvID and rlOfflineDesc fields and sends clicks on three views to
 * goReport, print and finalClose. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.galdador.ehealth.ui.health.batch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BatchConfirmActivity_ViewBinding<T extends BatchConfirmActivity> implements Unbinder {
  protected T target;

  private View view2131755269;

  private View view2131755270;

  private View view2131755271;

  public BatchConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    // rlOfflineDesc is both stored in a field and given a click listener, so its description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.rlOfflineDesc, "field 'rlOfflineDesc' and method 'goReport'");
    target.rlOfflineDesc = Utils.castView(view, R.id.rlOfflineDesc, "field 'rlOfflineDesc'", RelativeLayout.class);
    view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goReport(p0);
      }
    });
    // rlPrint and rlClose get listeners only and no activity field, so unbind clears nothing on
    // the target for them.
    view = Utils.findRequiredView(source, R.id.rlPrint, "method 'print'");
    view2131755270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClose, "method 'finalClose'");
    view2131755271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finalClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a repeated unbind throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvID = null;
    target.rlOfflineDesc = null;

    // Removing the listeners drops their captured reference to target, which would otherwise keep
    // the activity reachable from its views.
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
    view2131755270.setOnClickListener(null);
    view2131755270 = null;
    view2131755271.setOnClickListener(null);
    view2131755271 = null;

    this.target = null;
  }
}
