/*
 * Binds ItemsSelectDialogActivity's list and input fields to their views and forwards debounced
 * clicks on the search button to Search; unbind reverses all of this and throws if the bindings
 * were already cleared.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ItemsSelectDialogActivity_ViewBinding<T extends ItemsSelectDialogActivity> implements Unbinder {
  protected T target;

  private View viewIbSearch;

  public ItemsSelectDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", ListView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    View view;
    // ibSearch has no field on the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ibSearch, "method 'Search'");
    viewIbSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lstItems = null;
    target.edtInput = null;

    // Removing the listener drops its reference to target, so a late click cannot call Search
    // after unbind.
    viewIbSearch.setOnClickListener(null);
    viewIbSearch = null;

    this.target = null;
  }
}
