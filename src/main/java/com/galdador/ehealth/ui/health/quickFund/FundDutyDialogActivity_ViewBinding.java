/*
 * Wires a FundDutyDialogActivity to its layout. The constructor looks up the required list view,
 * stores it in the target, then attaches a debounced click listener on the turn-off view that
 * forwards to turnOffDuty. unbind reverses all of this by clearing the field, the listener and the
 * target reference, so it can succeed only once per binding.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundDutyDialogActivity_ViewBinding<T extends FundDutyDialogActivity> implements Unbinder {
  protected T target;

  private View view2131755406;

  public FundDutyDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lstDutyInfos = Utils.findRequiredViewAsType(source, R.id.lstDutyInfos, "field 'lstDutyInfos'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvTurnOffDuty, "method 'turnOffDuty'");
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnOffDuty(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lstDutyInfos = null;

    view2131755406.setOnClickListener(null);
    view2131755406 = null;

    this.target = null;
  }
}
