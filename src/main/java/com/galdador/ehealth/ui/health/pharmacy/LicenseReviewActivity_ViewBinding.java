/*
 * Connects LicenseReviewActivity to its layout: the constructor sets the license PhotoView field
 * and routes submit taps to confirmAuth, and unbind undoes both.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.PhotoView.PhotoView;

public class LicenseReviewActivity_ViewBinding<T extends LicenseReviewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewSubmit;

  public LicenseReviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a PhotoView; the quoted text names the field
    // in that error.
    target.license = Utils.findRequiredViewAsType(source, R.id.lincese, "field 'license'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'confirmAuth'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAuth(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.license = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
