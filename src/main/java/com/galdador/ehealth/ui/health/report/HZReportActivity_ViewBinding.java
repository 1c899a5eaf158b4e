/*
 * Connects an HZReportActivity to the views of its inflated layout through ButterKnife. The
 * constructor looks up each view by id, checks its widget type and stores it on the activity, then
 * attaches debounced click listeners that forward to the activity's end-date, search, case-type,
 * start-date and next handlers. The five clicked views are kept in private fields so that unbind
 * can later remove their listeners. The fields are usable only after construction, and unbind
 * clears every field and listener; a second call to unbind throws.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

/**
 * The type parameter lets one binding serve HZReportActivity and its subclasses; the same target
 * instance receives both the views and the forwarded clicks.
 */
public class HZReportActivity_ViewBinding<T extends HZReportActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * The view that carries the end-date listener, kept so unbind can detach it; the other four view
   * fields below play the same role for their listeners.
   */
  private View viewVisitToDt;

  private View viewBtnSearch;

  private View viewCaseType;

  private View viewVisitFrmDt;

  private View viewBtnNext;

  /**
   * Each required lookup throws IllegalStateException, quoting the description string, when the id
   * is missing from source or holds another widget type, so a layout mismatch fails here at bind
   * time rather than later as a null field.
   */
  public HZReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMEME_NAME = Utils.findRequiredViewAsType(source, R.id.tvMEME_NAME, "field 'tvMEME_NAME'", TextView.class);
    // Field txtREPT_TYPE receives the view whose id is txtCASE_TYPE, so changing the layout means
    // matching this id, not the field name.
    target.txtREPT_TYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtREPT_TYPE'", TextView.class);
    // Reused for each clickable view: it is found once, optionally cast into a field, saved for
    // unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.VISIT_TO_DT, "method 'getEndDt'");
    // castView type-checks the same view object that gets the listener, so layEnd and the click
    // source are one view.
    target.layEnd = Utils.castView(view, R.id.VISIT_TO_DT, "field 'layEnd'", LinearLayout.class);
    viewVisitToDt = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the current one's
    // re-enable is posted back to the main thread, so a fast double tap calls getEndDt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so getEndDt receives the VISIT_TO_DT layout itself.
        target.getEndDt(p0);
      }
    });
    target.txtEND_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_TO_DT, "field 'txtEND_DT'", TextView.class);
    target.txtSTART_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtSTART_DT'", TextView.class);
    // The search button is both stored as an ImageButton and wired to queryMember.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'queryMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryMember(p0);
      }
    });
    target.edtHPHP_NAME = Utils.findRequiredViewAsType(source, R.id.edtHPHP_NAME, "field 'edtHPHP_NAME'", EditTextWithDelete.class);
    target.edtAPPL_AMT = Utils.findRequiredViewAsType(source, R.id.edtAPPL_AMT, "field 'edtAPPL_AMT'", EditTextWithDelete.class);
    target.txtDEDE_NAME = Utils.findRequiredViewAsType(source, R.id.etxtDEDE_NAME, "field 'txtDEDE_NAME'", EditTextWithDelete.class);
    target.tvCertNo = Utils.findRequiredViewAsType(source, R.id.tvCertNo, "field 'tvCertNo'", TextView.class);
    // rbEm, rbEmIn and rbOth are bound one at a time; the RadioGroup fields are bound further
    // down, and no binding depends on another being done first.
    target.rbEm = Utils.findRequiredViewAsType(source, R.id.rbEm, "field 'rbEm'", RadioButton.class);
    target.rbEmIn = Utils.findRequiredViewAsType(source, R.id.rbEmIn, "field 'rbEmIn'", RadioButton.class);
    target.rbOth = Utils.findRequiredViewAsType(source, R.id.rbOth, "field 'rbOth'", RadioButton.class);
    target.edtMemeRelation = Utils.findRequiredViewAsType(source, R.id.edtMemeRelation, "field 'edtMemeRelation'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.CASE_TYPE, "field 'layType' and method 'getCaseType'");
    target.layType = Utils.castView(view, R.id.CASE_TYPE, "field 'layType'", LinearLayout.class);
    viewCaseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.VISIT_FRM_DT, "field 'layStart' and method 'getStartDt'");
    target.layStart = Utils.castView(view, R.id.VISIT_FRM_DT, "field 'layStart'", LinearLayout.class);
    viewVisitFrmDt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartDt(p0);
      }
    });
    target.txtIMG_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtIMG_COUNT, "field 'txtIMG_COUNT'", EditTextWithDelete.class);
    target.txtCLIV_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtCLIV_COUNT, "field 'txtCLIV_COUNT'", EditTextWithDelete.class);
    target.txtPhone_Num = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'txtPhone_Num'", EditTextWithDelete.class);
    // The Insured, Apply and Benefit triples each come with a free-text description field, and the
    // matching rgInsured, rgApply and rgBenefit groups are bound below.
    target.rbInsured = Utils.findRequiredViewAsType(source, R.id.rbInsured, "field 'rbInsured'", RadioButton.class);
    target.rbInsuredParent = Utils.findRequiredViewAsType(source, R.id.rbInsuredParent, "field 'rbInsuredParent'", RadioButton.class);
    target.rbInsuredOth = Utils.findRequiredViewAsType(source, R.id.rbInsuredOth, "field 'rbInsuredOth'", RadioButton.class);
    target.edtInsuredDesc = Utils.findRequiredViewAsType(source, R.id.edtInsuredDesc, "field 'edtInsuredDesc'", EditTextWithDelete.class);
    target.rbApply = Utils.findRequiredViewAsType(source, R.id.rbApply, "field 'rbApply'", RadioButton.class);
    target.rbApplyParent = Utils.findRequiredViewAsType(source, R.id.rbApplyParent, "field 'rbApplyParent'", RadioButton.class);
    target.rbApplyOth = Utils.findRequiredViewAsType(source, R.id.rbApplyOth, "field 'rbApplyOth'", RadioButton.class);
    target.edtApplyDesc = Utils.findRequiredViewAsType(source, R.id.edtApplyDesc, "field 'edtApplyDesc'", EditTextWithDelete.class);
    target.rbBenefit = Utils.findRequiredViewAsType(source, R.id.rbBenefit, "field 'rbBenefit'", RadioButton.class);
    target.rbBenefitParent = Utils.findRequiredViewAsType(source, R.id.rbBenefitParent, "field 'rbBenefitParent'", RadioButton.class);
    target.rbBenefitOth = Utils.findRequiredViewAsType(source, R.id.rbBenefitOth, "field 'rbBenefitOth'", RadioButton.class);
    target.edtBenefitDesc = Utils.findRequiredViewAsType(source, R.id.edtBenefitDesc, "field 'edtBenefitDesc'", EditTextWithDelete.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rgBenefit = Utils.findRequiredViewAsType(source, R.id.rgBenefit, "field 'rgBenefit'", RadioGroup.class);
    target.rgApply = Utils.findRequiredViewAsType(source, R.id.rgApply, "field 'rgApply'", RadioGroup.class);
    target.rgInsured = Utils.findRequiredViewAsType(source, R.id.rgInsured, "field 'rgInsured'", RadioGroup.class);
    // btnNext gets a listener but no field, and onNextClicked takes no argument, so the clicked
    // view is dropped.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of a successful unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared, so activity code that reaches these fields after unbind sees
    // null.
    target.tvMEME_NAME = null;
    target.txtREPT_TYPE = null;
    target.layEnd = null;
    target.txtEND_DT = null;
    target.txtSTART_DT = null;
    target.btnSearch = null;
    target.edtHPHP_NAME = null;
    target.edtAPPL_AMT = null;
    target.txtDEDE_NAME = null;
    target.tvCertNo = null;
    target.rbEm = null;
    target.rbEmIn = null;
    target.rbOth = null;
    target.edtMemeRelation = null;
    target.layType = null;
    target.layStart = null;
    target.txtIMG_COUNT = null;
    target.txtCLIV_COUNT = null;
    target.txtPhone_Num = null;
    target.rbInsured = null;
    target.rbInsuredParent = null;
    target.rbInsuredOth = null;
    target.edtInsuredDesc = null;
    target.rbApply = null;
    target.rbApplyParent = null;
    target.rbApplyOth = null;
    target.edtApplyDesc = null;
    target.rbBenefit = null;
    target.rbBenefitParent = null;
    target.rbBenefitOth = null;
    target.edtBenefitDesc = null;
    target.rg = null;
    target.rgBenefit = null;
    target.rgApply = null;
    target.rgInsured = null;

    // Each listener holds target; removing it stops a late click from reaching an unbound activity
    // and releases that reference.
    viewVisitToDt.setOnClickListener(null);
    viewVisitToDt = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewCaseType.setOnClickListener(null);
    viewCaseType = null;
    viewVisitFrmDt.setOnClickListener(null);
    viewVisitFrmDt = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
