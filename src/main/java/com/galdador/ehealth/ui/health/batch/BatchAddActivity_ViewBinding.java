/*
 * Looks up the batch-add screen's input fields, buttons and layouts in a root view and stores them
 * in the matching fields of a BatchAddActivity. It also sends clicks on four views to the
 * activity's searchGroupName, searchClientNo, getCaseType and goNext methods. The constructor does
 * all the lookups and listener setup in one pass, so the fields are only usable after it returns.
 * unbind undoes this: it nulls the activity's fields, detaches the four listeners and clears the
 * target. A second unbind call throws.
 */
package com.galdador.ehealth.ui.health.batch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BatchAddActivity_ViewBinding<T extends BatchAddActivity> implements Unbinder {
  protected T target;

  /**
   * These four view fields exist only so that unbind can detach each click listener later; each
   * holds the same view that received a listener in the constructor.
   */
  private View view2131755257;

  private View view2131755174;

  private View view2131755254;

  private View view2131755267;

  public BatchAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or is
    // not of the given type. The quoted description names the field in that error message.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_batch_add_name, "field 'mEditName'", EditText.class);
    target.mTxtKey = Utils.findRequiredViewAsType(source, R.id.txt_batch_add_key, "field 'mTxtKey'", TextView.class);
    target.mEditPolicy = Utils.findRequiredViewAsType(source, R.id.edit_batch_add_policy, "field 'mEditPolicy'", TextView.class);
    target.mEditClaimCount = Utils.findRequiredViewAsType(source, R.id.edit_batch_add_claim_count, "field 'mEditClaimCount'", EditText.class);
    target.mEditPaperCount = Utils.findRequiredViewAsType(source, R.id.edit_batch_add_paper_count, "field 'mEditPaperCount'", EditText.class);
    target.edit_batch_seq_count = Utils.findRequiredViewAsType(source, R.id.edit_batch_seq_count, "field 'edit_batch_seq_count'", EditText.class);
    target.editScanCity = Utils.findRequiredViewAsType(source, R.id.editScanCity, "field 'editScanCity'", EditText.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    // The view is found once, then cast for the field and also given a listener. This is why its
    // description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.btn_batch_add_search_name, "field 'btn_batch_add_search_name' and method 'searchGroupName'");
    target.btn_batch_add_search_name = Utils.castView(view, R.id.btn_batch_add_search_name, "field 'btn_batch_add_search_name'", Button.class);
    view2131755257 = view;
    // DebouncingOnClickListener drops further clicks until the first one is handled, so a fast
    // double tap runs searchGroupName only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchClientNo'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view2131755174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClientNo(p0);
      }
    });
    // layout_batchNo and editBatchNo are only stored here; no listener is attached to them.
    target.layout_batchNo = Utils.findRequiredViewAsType(source, R.id.layout_batchNo, "field 'layout_batchNo'", LinearLayout.class);
    target.editBatchNo = Utils.findRequiredViewAsType(source, R.id.editBatchNo, "field 'editBatchNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llUploadType, "field 'llUploadType' and method 'getCaseType'");
    target.llUploadType = Utils.castView(view, R.id.llUploadType, "field 'llUploadType'", LinearLayout.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    target.tvUploadType = Utils.findRequiredViewAsType(source, R.id.tvUploadType, "field 'tvUploadType'", TextView.class);
    target.llServiceApartment = Utils.findRequiredViewAsType(source, R.id.llServiceApartment, "field 'llServiceApartment'", LinearLayout.class);
    target.tvServiceApartment = Utils.findRequiredViewAsType(source, R.id.tvServiceApartment, "field 'tvServiceApartment'", TextView.class);
    // The next button is bound only to goNext and stored in no activity field, so unbind clears
    // only its listener.
    view = Utils.findRequiredView(source, R.id.btn_batch_add_next, "method 'goNext'");
    view2131755267 = view;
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
    // target is nulled at the end of unbind, so this check makes a repeated unbind fail loudly
    // rather than touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding on to views from a layout that is being
    // torn down.
    target.mEditName = null;
    target.mTxtKey = null;
    target.mEditPolicy = null;
    target.mEditClaimCount = null;
    target.mEditPaperCount = null;
    target.edit_batch_seq_count = null;
    target.editScanCity = null;
    target.editComment = null;
    target.btn_batch_add_search_name = null;
    target.btnSearch = null;
    target.layout_batchNo = null;
    target.editBatchNo = null;
    target.llUploadType = null;
    target.tvUploadType = null;
    target.llServiceApartment = null;
    target.tvServiceApartment = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped.
    // Otherwise the views would keep the activity reachable.
    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755174.setOnClickListener(null);
    view2131755174 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    view2131755267.setOnClickListener(null);
    view2131755267 = null;

    this.target = null;
  }
}
