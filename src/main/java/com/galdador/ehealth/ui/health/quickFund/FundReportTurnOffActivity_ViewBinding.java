/*
 * Binds the tvFundTurnOffDesc text view of a FundReportTurnOffActivity and routes taps on
 * btnFundTurnOffInvoice to its onViewClicked. The button view is kept so that unbind can remove
 * the listener as well as null the field, and target is cleared last so that a repeated unbind
 * throws.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundReportTurnOffActivity_ViewBinding<T extends FundReportTurnOffActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View viewBtnFundTurnOffInvoice;

  public FundReportTurnOffActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvFundTurnOffDesc = Utils.findRequiredViewAsType(source, R.id.tvFundTurnOffDesc, "field 'tvFundTurnOffDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFundTurnOffInvoice, "method 'onViewClicked'");
    viewBtnFundTurnOffInvoice = view;
    // A debouncing listener ignores rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFundTurnOffDesc = null;

    // Detaching the listener stops it from holding a reference to the activity after unbind.
    viewBtnFundTurnOffInvoice.setOnClickListener(null);
    viewBtnFundTurnOffInvoice = null;

    this.target = null;
  }
}
