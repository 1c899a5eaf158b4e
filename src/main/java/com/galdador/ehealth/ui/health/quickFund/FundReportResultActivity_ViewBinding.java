/*
 * Binds FundReportResultActivity to its layout. The claims list field is filled from a required
 * view, and the register button gets a debounced listener that calls goInvoiceList. unbind nulls
 * the field, detaches the listener and drops the target. A repeat call throws because target is
 * already null.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundReportResultActivity_ViewBinding<T extends FundReportResultActivity> implements Unbinder {
  protected T target;

  private View view2131755283;

  public FundReportResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lstFundClaims = Utils.findRequiredViewAsType(source, R.id.lstFundClaims, "field 'lstFundClaims'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnReg, "method 'goInvoiceList'");
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInvoiceList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lstFundClaims = null;

    // Detaching the listener stops a later click from calling into an activity whose bindings were
    // cleared.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;

    this.target = null;
  }
}
