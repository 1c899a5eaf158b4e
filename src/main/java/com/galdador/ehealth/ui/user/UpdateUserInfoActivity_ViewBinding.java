/*
 * Connects UpdateUserInfoActivity's three text fields to their layout views and routes btnNext
 * taps to next. unbind reverses this by nulling the fields and removing the listener. The next
 * button has no field in the activity and is kept only in viewBtnNext.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class UpdateUserInfoActivity_ViewBinding<T extends UpdateUserInfoActivity> implements Unbinder {
  protected T target;

  private View viewBtnNext;

  public UpdateUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtUserID = Utils.findRequiredViewAsType(source, R.id.txtUserID, "field 'txtUserID'", EditTextWithDelete.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.txtPwd, "field 'txtPwd'", EditTextWithDelete.class);
    target.txtPwd2 = Utils.findRequiredViewAsType(source, R.id.txtPwd2, "field 'txtPwd2'", EditTextWithDelete.class);
    // The view is looked up but not cast, since no activity field receives it; a missing id still
    // fails here.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
    viewBtnNext = view;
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
    // The first unbind already nulled target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtUserID = null;
    target.txtPwd = null;
    target.txtPwd2 = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
