/*
 * Binds a BankActivity's list, search button and name field by id, and forwards search-button
 * clicks to Search. Each lookup throws if its view is missing or of another class. unbind clears
 * the three fields, detaches the button's listener and drops the target, so it can run only once.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
  protected T target;

  private View btnSearchView;

  public BankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bankList = Utils.findRequiredViewAsType(source, R.id.bankList, "field 'bankList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'Search'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    // Kept separately because unbind still needs this view after target.btnSearch is nulled.
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankList = null;
    target.btnSearch = null;
    target.etName = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
