/*
 * Binds an InvoiceListActivity's views by id from a root view: a progress row, its percentage
 * label and two buttons whose clicks go to the activity's continueInput and goFundNext handlers.
 * The constructor finds and casts each view, throwing if one is missing or of the wrong class. It
 * keeps the two clickable views so unbind can detach their listeners. unbind may run once; a
 * second call throws.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class InvoiceListActivity_ViewBinding<T extends InvoiceListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  protected T target;

  private View btnContinueInputView;

  private View btnFundNextView;

  public InvoiceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layBottomProgress_sign = Utils.findRequiredViewAsType(source, R.id.layBottomProgress_sign, "field 'layBottomProgress_sign'", LinearLayout.class);
    target.percent_sign = Utils.findRequiredViewAsType(source, R.id.percent_sign, "field 'percent_sign'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnContinueInput, "field 'btnContinueInput' and method 'continueInput'");
    target.btnContinueInput = Utils.castView(view, R.id.btnContinueInput, "field 'btnContinueInput'", Button.class);
    // Kept apart from target.btnContinueInput because unbind still needs this view after that
    // field is nulled.
    btnContinueInputView = view;
    // The debouncing base drops repeat clicks that arrive in quick succession, so a double tap
    // runs continueInput once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFundNext, "field 'btnFundNext' and method 'goFundNext'");
    target.btnFundNext = Utils.castView(view, R.id.btnFundNext, "field 'btnFundNext'", Button.class);
    btnFundNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFundNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBottomProgress_sign = null;
    target.percent_sign = null;
    target.btnContinueInput = null;
    target.btnFundNext = null;

    // Listeners are removed through the saved views, because the activity's button fields were
    // nulled just above.
    btnContinueInputView.setOnClickListener(null);
    btnContinueInputView = null;
    btnFundNextView.setOnClickListener(null);
    btnFundNextView = null;

    this.target = null;
  }
}
