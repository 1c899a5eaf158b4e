/*
 * Connects TargetItemActivity to its layout. The constructor finds nine required text views by id
 * and stores each one in the matching activity field. It then gives the navigation image a
 * debouncing click listener that calls goNavigation and keeps that image in view2131755703. unbind
 * sets every bound field to null, removes the listener, and drops the image and the target.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class TargetItemActivity_ViewBinding<T extends TargetItemActivity> implements Unbinder {
  protected T target;

  private View view2131755703;

  public TargetItemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tvIllness, "field 'tvIllness'", TextView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tvDrugName, "field 'tvDrugName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    target.tvDrugStore = Utils.findRequiredViewAsType(source, R.id.tvDrugStore, "field 'tvDrugStore'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDrugAddress = Utils.findRequiredViewAsType(source, R.id.tvDrugAddress, "field 'tvDrugAddress'", TextView.class);
    target.tvDrugTel = Utils.findRequiredViewAsType(source, R.id.tvDrugTel, "field 'tvDrugTel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // The description string names goNavigation so that a lookup failure reports which handler
    // needed the view.
    view = Utils.findRequiredView(source, R.id.imgNavigation, "method 'goNavigation'");
    view2131755703 = view;
    // The debouncing listener groups quick repeated taps so that goNavigation is called for only
    // one of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNavigation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so each binding
    // can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvIllness = null;
    target.tvDrugName = null;
    target.tvProductName = null;
    target.tvProvince = null;
    target.tvDrugStore = null;
    target.tvPrice = null;
    target.tvDrugAddress = null;
    target.tvDrugTel = null;
    target.tvRemark = null;

    // Removing the listener stops later taps from calling goNavigation on an activity whose fields
    // are now null.
    view2131755703.setOnClickListener(null);
    view2131755703 = null;

    this.target = null;
  }
}
