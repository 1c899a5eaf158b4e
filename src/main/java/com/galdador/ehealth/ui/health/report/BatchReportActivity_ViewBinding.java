/*
 * Binds the views of a BatchReportActivity form by id: several EditTextWithDelete inputs, labels,
 * clickable rows and two buttons. Each clickable view's clicks are forwarded to a matching
 * activity handler. The constructor assigns fields and listeners in order and throws at the first
 * view that is missing or of the wrong class, leaving the earlier ones assigned. Each clickable
 * view is also kept in a private field, so unbind can detach its listener after the activity's
 * fields are nulled. unbind may run once; a second call throws.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class BatchReportActivity_ViewBinding<T extends BatchReportActivity> implements Unbinder {
  protected T target;

  /**
   * There is one such field per clickable view, nine in all. Each holds the same object as the
   * matching activity field, except btnNextView, which has no activity field.
   */
  private View llCaseTypeView;

  private View llVisitDateView;

  private View btnSearchView;

  private View llAPPLY_DTView;

  private View llMEME_SEXView;

  private View llMEME_BIRTHDAYView;

  private View llReportTypeView;

  private View llCERT_TYPE_CODEView;

  private View btnNextView;

  public BatchReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain lookups with no listener. findRequiredViewAsType finds and casts in one step, throwing
    // if the id is missing or the view is not an EditTextWithDelete.
    target.edtMEMENAME = Utils.findRequiredViewAsType(source, R.id.edtMEME_NAME, "field 'edtMEMENAME'", EditTextWithDelete.class);
    target.edtMEMECERTNO = Utils.findRequiredViewAsType(source, R.id.edtMEME_CERT_NO, "field 'edtMEMECERTNO'", EditTextWithDelete.class);
    target.edtAPPLYNAME = Utils.findRequiredViewAsType(source, R.id.edtAPPLY_NAME, "field 'edtAPPLYNAME'", EditTextWithDelete.class);
    target.edtAPPLYCERTNO = Utils.findRequiredViewAsType(source, R.id.edtAPPLY_CERT_NO, "field 'edtAPPLYCERTNO'", EditTextWithDelete.class);
    target.txtCASETYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtCASETYPE'", TextView.class);
    target.txtVISITFRMDT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtVISITFRMDT'", TextView.class);
    target.etxtAPPLAMT = Utils.findRequiredViewAsType(source, R.id.etxtAPPL_AMT, "field 'etxtAPPLAMT'", EditTextWithDelete.class);
    target.etxtIMGCOUNT = Utils.findRequiredViewAsType(source, R.id.etxtIMG_COUNT, "field 'etxtIMGCOUNT'", EditTextWithDelete.class);
    target.etxtCLIVCOUNT = Utils.findRequiredViewAsType(source, R.id.etxtCLIV_COUNT, "field 'etxtCLIVCOUNT'", EditTextWithDelete.class);
    target.etxtPHONE_NUM = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'etxtPHONE_NUM'", EditTextWithDelete.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The same object thus gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.llCaseType, "field 'llCaseType' and method 'getCaseType'");
    target.llCaseType = Utils.castView(view, R.id.llCaseType, "field 'llCaseType'", LinearLayout.class);
    llCaseTypeView = view;
    // Each listener passes the clicked view to its handler. The debouncing base drops repeat
    // clicks in quick succession, so a double tap runs getCaseType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVisitDate, "field 'llVisitDate' and method 'chooseVisitDate'");
    target.llVisitDate = Utils.castView(view, R.id.llVisitDate, "field 'llVisitDate'", LinearLayout.class);
    llVisitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVisitDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchMember(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAPPLY_DT, "field 'llAPPLY_DT' and method 'getAPPLY_DT'");
    target.llAPPLY_DT = Utils.castView(view, R.id.llAPPLY_DT, "field 'llAPPLY_DT'", LinearLayout.class);
    llAPPLY_DTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAPPLY_DT(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMEME_SEX, "field 'llMEME_SEX' and method 'getMEME_SEX'");
    target.llMEME_SEX = Utils.castView(view, R.id.llMEME_SEX, "field 'llMEME_SEX'", LinearLayout.class);
    llMEME_SEXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMEME_SEX(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMEME_BIRTHDAY, "field 'llMEME_BIRTHDAY' and method 'getMEME_BIRTHDAY'");
    target.llMEME_BIRTHDAY = Utils.castView(view, R.id.llMEME_BIRTHDAY, "field 'llMEME_BIRTHDAY'", LinearLayout.class);
    llMEME_BIRTHDAYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMEME_BIRTHDAY(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReportType, "field 'llReportType' and method 'getReportType'");
    target.llReportType = Utils.castView(view, R.id.llReportType, "field 'llReportType'", LinearLayout.class);
    llReportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReportType(p0);
      }
    });
    // These labels are looked up after the rows. When several views are absent, the order only
    // decides which missing one is reported first.
    target.txtAPPLY_DT = Utils.findRequiredViewAsType(source, R.id.txtAPPLY_DT, "field 'txtAPPLY_DT'", TextView.class);
    target.txtMEME_BIRTHDAY = Utils.findRequiredViewAsType(source, R.id.txtMEME_BIRTHDAY, "field 'txtMEME_BIRTHDAY'", TextView.class);
    target.txtMEME_SEX = Utils.findRequiredViewAsType(source, R.id.txtMEME_SEX, "field 'txtMEME_SEX'", TextView.class);
    target.txtREPORT_TYPE = Utils.findRequiredViewAsType(source, R.id.txtREPORT_TYPE, "field 'txtREPORT_TYPE'", TextView.class);
    target.txtPHONE_NUM = Utils.findRequiredViewAsType(source, R.id.txtPHONE_NUM, "field 'txtPHONE_NUM'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCERT_TYPE_CODE, "field 'llCERT_TYPE_CODE' and method 'getCERT_TYPE_CODE'");
    target.llCERT_TYPE_CODE = Utils.castView(view, R.id.llCERT_TYPE_CODE, "field 'llCERT_TYPE_CODE'", LinearLayout.class);
    llCERT_TYPE_CODEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCERT_TYPE_CODE(p0);
      }
    });
    target.txtCERT_TYPE_CODE = Utils.findRequiredViewAsType(source, R.id.txtCERT_TYPE_CODE, "field 'txtCERT_TYPE_CODE'", TextView.class);
    // btnNext is bound only for its click: the activity has no field for it. Its handler,
    // onViewClicked, takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // cleared fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to all 24 views assigned in the constructor, one line each.
    target.edtMEMENAME = null;
    target.edtMEMECERTNO = null;
    target.edtAPPLYNAME = null;
    target.edtAPPLYCERTNO = null;
    target.txtCASETYPE = null;
    target.txtVISITFRMDT = null;
    target.etxtAPPLAMT = null;
    target.etxtIMGCOUNT = null;
    target.etxtCLIVCOUNT = null;
    target.etxtPHONE_NUM = null;
    target.llCaseType = null;
    target.llVisitDate = null;
    target.btnSearch = null;
    target.llAPPLY_DT = null;
    target.llMEME_SEX = null;
    target.llMEME_BIRTHDAY = null;
    target.llReportType = null;
    target.txtAPPLY_DT = null;
    target.txtMEME_BIRTHDAY = null;
    target.txtMEME_SEX = null;
    target.txtREPORT_TYPE = null;
    target.txtPHONE_NUM = null;
    target.llCERT_TYPE_CODE = null;
    target.txtCERT_TYPE_CODE = null;

    // Listeners are cleared through the saved views, because the activity fields were nulled just
    // above. Each view's listener is removed before its saved field is dropped; the reverse order
    // would leave no reference to call it on.
    llCaseTypeView.setOnClickListener(null);
    llCaseTypeView = null;
    llVisitDateView.setOnClickListener(null);
    llVisitDateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llAPPLY_DTView.setOnClickListener(null);
    llAPPLY_DTView = null;
    llMEME_SEXView.setOnClickListener(null);
    llMEME_SEXView = null;
    llMEME_BIRTHDAYView.setOnClickListener(null);
    llMEME_BIRTHDAYView = null;
    llReportTypeView.setOnClickListener(null);
    llReportTypeView = null;
    llCERT_TYPE_CODEView.setOnClickListener(null);
    llCERT_TYPE_CODEView = null;
    // btnNextView has no activity field, so this is the only reference through which its listener
    // can be removed.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Cleared last, after every listener is gone, so the null check at the top passes only on the
    // first call.
    this.target = null;
  }
}
