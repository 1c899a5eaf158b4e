/*
 * Connects a ClaimQueryActivity to its layout by looking up eleven views and storing them in the
 * activity's fields. The start, end and state rows and the next button also get debounced
 * listeners that call getStartDt, getEndDt, getState and goNext. The name and policy rows are only
 * bound as fields here; the activity attaches their click handlers itself. unbind works once,
 * nulling every field and detaching the four listeners.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ClaimQueryActivity_ViewBinding<T extends ClaimQueryActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which throws if it is already null.
   */
  protected T target;

  private View viewLayStart;

  private View viewLayEnd;

  private View viewLayState;

  private View viewBtnNext;

  public ClaimQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.layName = Utils.findRequiredViewAsType(source, R.id.layName, "field 'layName'", LinearLayout.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txtStart, "field 'txtStart'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once and cast to the field's type,
    // and that same instance gets the listener; castView fails with the quoted description if the
    // type does not match.
    view = Utils.findRequiredView(source, R.id.layStart, "field 'layStart' and method 'getStartDt'");
    target.layStart = Utils.castView(view, R.id.layStart, "field 'layStart'", LinearLayout.class);
    viewLayStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartDt(p0);
      }
    });
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txtEnd, "field 'txtEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layEnd, "field 'layEnd' and method 'getEndDt'");
    target.layEnd = Utils.castView(view, R.id.layEnd, "field 'layEnd'", LinearLayout.class);
    viewLayEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndDt(p0);
      }
    });
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layState, "field 'layState' and method 'getState'");
    target.layState = Utils.castView(view, R.id.layState, "field 'layState'", LinearLayout.class);
    viewLayState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a fast
    // double tap calls goNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    target.layPolicy = Utils.findRequiredViewAsType(source, R.id.layPolicy, "field 'layPolicy'", LinearLayout.class);
    target.txtPolicy = Utils.findRequiredViewAsType(source, R.id.txtPolicy, "field 'txtPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtName = null;
    target.layName = null;
    target.txtStart = null;
    target.layStart = null;
    target.txtEnd = null;
    target.layEnd = null;
    target.txtState = null;
    target.layState = null;
    target.btnNext = null;
    target.layPolicy = null;
    target.txtPolicy = null;

    // Only the four listeners installed by the constructor are removed; the ones the activity set
    // on layName and layPolicy are left in place.
    viewLayStart.setOnClickListener(null);
    viewLayStart = null;
    viewLayEnd.setOnClickListener(null);
    viewLayEnd = null;
    viewLayState.setOnClickListener(null);
    viewLayState = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
