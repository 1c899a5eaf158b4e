/*
 * Connects TargetIntroActivity to its layout. The constructor finds the required input field and
 * stores it in the activity's field. It then routes debounced clicks on the search button to
 * searchTarget and keeps that button in view2131755695. unbind clears the field, removes the
 * listener and drops both references.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class TargetIntroActivity_ViewBinding<T extends TargetIntroActivity> implements Unbinder {
  protected T target;

  private View view2131755695;

  public TargetIntroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtTargetInput = Utils.findRequiredViewAsType(source, R.id.edtTargetInput, "field 'edtTargetInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnTargetSearch, "method 'searchTarget'");
    view2131755695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTarget(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.edtTargetInput = null;

    view2131755695.setOnClickListener(null);
    view2131755695 = null;

    this.target = null;
  }
}
