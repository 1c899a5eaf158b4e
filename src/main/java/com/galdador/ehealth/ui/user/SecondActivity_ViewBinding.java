/*
 * Binds SecondActivity's annotated fields to views found under the given root view. It routes
 * clicks on the two password toggles, the captcha image and the next button to the matching
 * methods. The constructor fills the target's fields and keeps the four clickable views so
 * unbind() can detach their listeners. unbind() clears every field and listener and may run only
 * once: a second call finds target already null and throws.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class SecondActivity_ViewBinding<T extends SecondActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null value to detect a repeated
   * call.
   */
  protected T target;

  private View viewBtnDispPwd1;

  private View viewBtnDispPwd2;

  private View viewImgChk;

  private View viewBtnNext;

  public SecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type; the quoted text
    // names the field in that error.
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.txtUID = Utils.findRequiredViewAsType(source, R.id.txtUID, "field 'txtUID'", EditTextWithDelete.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.txtPwd, "field 'txtPwd'", EditTextWithDelete.class);
    View view;
    // Fetched as a plain View first, so one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnDispPwd1, "field 'btnDispPwd1' and method 'displayPassword1'");
    target.btnDispPwd1 = Utils.castView(view, R.id.btnDispPwd1, "field 'btnDispPwd1'", ImageButton.class);
    viewBtnDispPwd1 = view;
    // The debouncing listener collapses clicks arriving in quick succession, so a double tap runs
    // displayPassword1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayPassword1(p0);
      }
    });
    target.txtPwd2 = Utils.findRequiredViewAsType(source, R.id.txtPwd2, "field 'txtPwd2'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.btnDispPwd2, "field 'btnDispPwd2' and method 'displayPassword2'");
    target.btnDispPwd2 = Utils.castView(view, R.id.btnDispPwd2, "field 'btnDispPwd2'", ImageButton.class);
    viewBtnDispPwd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayPassword2(p0);
      }
    });
    target.txtChk = Utils.findRequiredViewAsType(source, R.id.txtChk, "field 'txtChk'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.imgChk, "field 'imgChk' and method 'changeCheckCode'");
    target.imgChk = Utils.castView(view, R.id.imgChk, "field 'imgChk'", ImageView.class);
    viewImgChk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCheckCode(p0);
      }
    });
    // next is protected in SecondActivity and can be called from here because both classes share a
    // package.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the fields and view references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layTop = null;
    target.txtUID = null;
    target.txtPwd = null;
    target.btnDispPwd1 = null;
    target.txtPwd2 = null;
    target.btnDispPwd2 = null;
    target.txtChk = null;
    target.imgChk = null;
    target.btnNext = null;
    target.tvPrompt = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewBtnDispPwd1.setOnClickListener(null);
    viewBtnDispPwd1 = null;
    viewBtnDispPwd2.setOnClickListener(null);
    viewBtnDispPwd2 = null;
    viewImgChk.setOnClickListener(null);
    viewImgChk = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // Cleared last; its null value marks the binding as released.
    this.target = null;
  }
}
