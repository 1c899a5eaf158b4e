/*
 * Binds FundReportListActivity to its layout. The tab layout and pager fields are filled from
 * required views, and the report button gets a debounced click listener that calls reportFund.
 * unbind nulls both fields, detaches the listener and drops the target. A second call throws
 * IllegalStateException because target is already null.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundReportListActivity_ViewBinding<T extends FundReportListActivity> implements Unbinder {
  protected T target;

  private View view2131755536;

  public FundReportListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tlFundReports = Utils.findRequiredViewAsType(source, R.id.tlFundReports, "field 'tlFundReports'", TabLayout.class);
    target.vpFundReports = Utils.findRequiredViewAsType(source, R.id.vpFundReports, "field 'vpFundReports'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnReportFund, "method 'reportFund'");
    view2131755536 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching reportFund.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportFund(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tlFundReports = null;
    target.vpFundReports = null;

    // The stored button reference exists only so its listener can be detached here.
    view2131755536.setOnClickListener(null);
    view2131755536 = null;

    this.target = null;
  }
}
