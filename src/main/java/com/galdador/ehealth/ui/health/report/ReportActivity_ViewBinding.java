/*
 * Connects ReportActivity's fields to views in its layout and routes debounced clicks on seven
 * views to the activity's handler methods. Required lookups throw when a view is missing, so the
 * layout must contain those ids. Optional ones leave the field null, and the activity must allow
 * for that. Each clickable view is also kept in a private field here, so unbind can first clear
 * the target's fields and then detach every listener.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * The seven view fields exist only to remove their listeners in unbind; they hold the same views
   * some target fields point to.
   */
  private View caseTypeView;

  private View visitFrmDtView;

  private View visitToDtView;

  private View btnSearchView;

  private View plplIdView;

  private View llGarrisonView;

  private View btnNextView;

  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Several field names differ from their ids, for example this field is bound to txtCASE_TYPE;
    // changing either side requires keeping the pair consistent.
    target.txtREPT_TYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtREPT_TYPE'", TextView.class);
    target.txtMEME_NAME = Utils.findRequiredViewAsType(source, R.id.etxtMEME_NAME, "field 'txtMEME_NAME'", EditTextWithDelete.class);
    target.txtAPPL_AMT = Utils.findRequiredViewAsType(source, R.id.etxtAPPL_AMT, "field 'txtAPPL_AMT'", EditTextWithDelete.class);
    target.txtSTART_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtSTART_DT'", TextView.class);
    target.txtEND_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_TO_DT, "field 'txtEND_DT'", TextView.class);
    target.txtDEDE_NAME = Utils.findRequiredViewAsType(source, R.id.etxtDEDE_NAME, "field 'txtDEDE_NAME'", EditTextWithDelete.class);
    target.txtIMG_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtIMG_COUNT, "field 'txtIMG_COUNT'", EditTextWithDelete.class);
    target.txtCLIV_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtCLIV_COUNT, "field 'txtCLIV_COUNT'", EditTextWithDelete.class);
    target.txtHPHP_NAME = Utils.findRequiredViewAsType(source, R.id.etxtHPHP_NAME, "field 'txtHPHP_NAME'", EditTextWithDelete.class);
    // The lookup description mentions both the field and the method, so a failure names everything
    // that depends on the CASE_TYPE view.
    view = Utils.findRequiredView(source, R.id.CASE_TYPE, "field 'layType' and method 'getCaseType'");
    target.layType = Utils.castView(view, R.id.CASE_TYPE, "field 'layType'", LinearLayout.class);
    caseTypeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click has
    // been reset, which stops a double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    target.layName = Utils.findRequiredViewAsType(source, R.id.MEME_NAME, "field 'layName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.VISIT_FRM_DT, "field 'layStart' and method 'getStartDt'");
    target.layStart = Utils.castView(view, R.id.VISIT_FRM_DT, "field 'layStart'", LinearLayout.class);
    visitFrmDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartDt(p0);
      }
    });
    // The description names only the method, yet the view is still cast into layEnd. A failed cast
    // would therefore report field 'layEnd' while a missing view would report only 'getEndDt'.
    view = Utils.findRequiredView(source, R.id.VISIT_TO_DT, "method 'getEndDt'");
    target.layEnd = Utils.castView(view, R.id.VISIT_TO_DT, "field 'layEnd'", LinearLayout.class);
    visitToDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndDt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'queryMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryMember(p0);
      }
    });
    // Optional lookups return null rather than throwing, so layout_mention, layoutPhoneNum,
    // layoutMEME_CERT_NO and imgPhone may be absent from some layouts.
    target.layout_mention = Utils.findOptionalViewAsType(source, R.id.layout_mention, "field 'layout_mention'", LinearLayout.class);
    target.layoutPhoneNum = Utils.findOptionalViewAsType(source, R.id.layoutPhoneNum, "field 'layoutPhoneNum'", LinearLayout.class);
    // Required even though its surrounding layoutPhoneNum is optional, so every layout using this
    // binding must contain etxtPHONE_NUM.
    target.txtPhone_Num = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'txtPhone_Num'", EditTextWithDelete.class);
    target.layoutMEME_CERT_NO = Utils.findOptionalViewAsType(source, R.id.MEME_CERT_NO, "field 'layoutMEME_CERT_NO'", LinearLayout.class);
    target.txtMEME_CERT_NO = Utils.findRequiredViewAsType(source, R.id.etxtMEME_CERT_NO, "field 'txtMEME_CERT_NO'", EditTextWithDelete.class);
    // As with VISIT_TO_DT, the description names only getPLPL_ID while the view is still stored in
    // layoutPLPL_ID.
    view = Utils.findRequiredView(source, R.id.PLPL_ID, "method 'getPLPL_ID'");
    target.layoutPLPL_ID = Utils.castView(view, R.id.PLPL_ID, "field 'layoutPLPL_ID'", LinearLayout.class);
    plplIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPLPL_ID(p0);
      }
    });
    target.txtPLPL_ID = Utils.findRequiredViewAsType(source, R.id.txtPLPL_ID, "field 'txtPLPL_ID'", TextView.class);
    target.imgPhone = Utils.findOptionalViewAsType(source, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llGarrison, "field 'llGarrison' and method 'getADDRESS'");
    target.llGarrison = Utils.castView(view, R.id.llGarrison, "field 'llGarrison'", LinearLayout.class);
    llGarrisonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getADDRESS(p0);
      }
    });
    target.tvGarrison = Utils.findRequiredViewAsType(source, R.id.tvGarrison, "field 'tvGarrison'", TextView.class);
    // btnNext has no target field; the view exists here only to receive the goNext click listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
    btnNextView = view;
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
    // Guards against unbinding twice: after the first call target is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first, which drops the activity's references to its views.
    target.txtREPT_TYPE = null;
    target.txtMEME_NAME = null;
    target.txtAPPL_AMT = null;
    target.txtSTART_DT = null;
    target.txtEND_DT = null;
    target.txtDEDE_NAME = null;
    target.txtIMG_COUNT = null;
    target.txtCLIV_COUNT = null;
    target.txtHPHP_NAME = null;
    target.layType = null;
    target.layName = null;
    target.layStart = null;
    target.layEnd = null;
    target.btnSearch = null;
    target.layout_mention = null;
    target.layoutPhoneNum = null;
    target.txtPhone_Num = null;
    target.layoutMEME_CERT_NO = null;
    target.txtMEME_CERT_NO = null;
    target.layoutPLPL_ID = null;
    target.txtPLPL_ID = null;
    target.imgPhone = null;
    target.llGarrison = null;
    target.tvGarrison = null;

    // Listeners are removed from the saved views rather than from the target's fields, which were
    // just nulled; btnNext has no target field at all.
    caseTypeView.setOnClickListener(null);
    caseTypeView = null;
    visitFrmDtView.setOnClickListener(null);
    visitFrmDtView = null;
    visitToDtView.setOnClickListener(null);
    visitToDtView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    plplIdView.setOnClickListener(null);
    plplIdView = null;
    llGarrisonView.setOnClickListener(null);
    llGarrisonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
