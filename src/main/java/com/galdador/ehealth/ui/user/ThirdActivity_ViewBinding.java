/*
 * Wires the views of a ThirdActivity layout into the activity's fields and sends taps on the
 * confirm button to confirmReg. The constructor does every lookup at once, so a missing id or
 * wrong view type fails immediately through Utils. It keeps the button view so unbind can detach
 * that same listener and null each field again.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class ThirdActivity_ViewBinding<T extends ThirdActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from the exact view it was set on.
   */
  private View viewBtnConfirm;

  public ThirdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditTextWithDelete.class);
    target.txtEMail = Utils.findRequiredViewAsType(source, R.id.txtEMail, "field 'txtEMail'", EditTextWithDelete.class);
    target.txtAddr = Utils.findRequiredViewAsType(source, R.id.txtAddr, "field 'txtAddr'", EditTextWithDelete.class);
    target.txtZip = Utils.findRequiredViewAsType(source, R.id.txtZip, "field 'txtZip'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmReg'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap calls confirmReg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmReg(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here; each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPhone = null;
    target.txtEMail = null;
    target.txtAddr = null;
    target.txtZip = null;
    target.btnConfirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
