/*
 * Binds RegisterActivity's views from the given root and wires btnNext to next(). The constructor
 * fills the target's fields, throwing if a required view is missing or of the wrong type, and
 * keeps btnNext so its listener can be removed later. unbind() nulls every bound field, detaches
 * the listener and may run only once.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View viewBtnNext;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.txtVIPID = Utils.findRequiredViewAsType(source, R.id.txtVIPID, "field 'txtVIPID'", EditTextWithDelete.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener drops a click that comes right after a previous one, so a double
    // tap does not run next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layTop = null;
    target.txtVIPID = null;
    target.txtName = null;
    target.btnNext = null;

    // Clearing the listener stops the button from keeping a reference to the target.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
