/*
 * Wires a BatchQueryActivity to its inflated layout. The constructor copies three text views into
 * the activity's fields and attaches debounced click listeners that forward taps on five views to
 * addBatch, getStartDt, getEndDt, searchGroupName and goNext. Each clickable view is also kept in
 * a private field so that unbind can detach its listener. unbind works once; after it, the
 * activity fields and the kept views are all null.
 */
package com.galdador.ehealth.ui.health.batch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BatchQueryActivity_ViewBinding<T extends BatchQueryActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call and throws.
   */
  protected T target;

  /**
   * This field and the next four hold the clickable views only so that unbind can remove their
   * listeners; the activity gets no reference to them.
   */
  private View btnBatchQueryAdd;

  private View linearBatchQueryStartDate;

  private View linearBatchQueryEndDate;

  private View btnBatchAddSearchName;

  private View btnBatchQuerySearch;

  public BatchQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_batch_query_name, "field 'mEditName'", TextView.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txtStart, "field 'txtStart'", TextView.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txtEnd, "field 'txtEnd'", TextView.class);
    View view;
    // findRequiredView fails at once if the layout lacks the ID and uses the quoted text to name
    // the binding, so a renamed layout ID shows up here rather than as a button that silently does
    // nothing.
    view = Utils.findRequiredView(source, R.id.btn_batch_query_add, "method 'addBatch'");
    btnBatchQueryAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBatch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_batch_query_start_date, "method 'getStartDt'");
    linearBatchQueryStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartDt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_batch_query_end_date, "method 'getEndDt'");
    linearBatchQueryEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndDt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_add_search_name, "method 'searchGroupName'");
    btnBatchAddSearchName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_query_search, "method 'goNext'");
    btnBatchQuerySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditName = null;
    target.txtStart = null;
    target.txtEnd = null;

    btnBatchQueryAdd.setOnClickListener(null);
    btnBatchQueryAdd = null;
    linearBatchQueryStartDate.setOnClickListener(null);
    linearBatchQueryStartDate = null;
    linearBatchQueryEndDate.setOnClickListener(null);
    linearBatchQueryEndDate = null;
    btnBatchAddSearchName.setOnClickListener(null);
    btnBatchAddSearchName = null;
    btnBatchQuerySearch.setOnClickListener(null);
    btnBatchQuerySearch = null;

    this.target = null;
  }
}
