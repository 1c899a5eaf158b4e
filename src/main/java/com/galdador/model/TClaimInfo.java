/*
 * Holds one insurance claim record as plain strings: amounts, dates, status and queue
 * descriptions, report data and bank details. Each field has a getter and setter that do no
 * validation or conversion. The class is Serializable, so an instance can be passed whole as a
 * Serializable extra. Because every field is a String, callers must parse amounts and dates
 * themselves. Any field that was never set reads back as null.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 保险理赔信息
 */
public class TClaimInfo implements Serializable {

	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String STATUS_DESC;//状态描述
	private String OPERATION_DESC;//当前操作描述
	/**
	 * Dates such as this one, PSPS_START_DT and PSPS_END_DT are kept as text in whatever format
	 * they arrived in; nothing here parses or orders them.
	 */
	private String OPERATION_DT;//更新日期
	/**
	 * Amount fields are stored as text exactly as received, so no rounding, arithmetic or currency
	 * handling happens in this class.
	 */
	private String CLDD_DEDUCT_AMT;//自负额
	private String CLIV_CASH_AMT;//现金金额
	private String CLIV_SHIP_AMT;//快递费
	private String REFUSE_CAUSE_DESC;//佔回原因描述
	private String CLBP_APPLY_AMT;//报销金额
	private String CLIM_KY;
	private String CLBC_CREATE_DT;//入队列时间
	private String SYSV_QUEUE;//队列
	/**
	 * Set independently of SYSV_QUEUE, so nothing here keeps the code and its description
	 * consistent.
	 */
	private String SYSV_QUEUE_CODE;
	private String CLIM_ID;//理赔编号
	private String CLIM_TYPE_DESC;//理賠類型
	/**
	 * CLIM_REALPAY_AMT and CLIM_APPLY_AMT are separate strings; neither is derived from or checked
	 * against the other.
	 */
	private String CLIM_REALPAY_AMT;//實際賠付
	private String CLIM_APPLY_AMT;//理賠申請金額
	private String REPORT_ID;//报案号
	private String REPORT_TYPE;//报案类型描述
	private String CLIM_INSURED_NAME;
	private String PSPS_START_DT;//生效日期
	private String PSPS_END_DT;//失效日期
	private String CLIM_TPA_RETURN_DT;//佔回日期
	/**
	 * BANK_NAME and ACCNO are returned as given, with no masking or formatting.
	 */
	private String BANK_NAME;//银行名称
	private String ACCNO;//银行账号

	/**
	 * Every accessor pair below only reads or replaces one field; setters store null or empty
	 * strings unchanged.
	 */
	public String getSTATUS_DESC() {
		return STATUS_DESC;
	}
	public void setSTATUS_DESC(String sTATUS_DESC) {
		STATUS_DESC = sTATUS_DESC;
	}
	public String getOPERATION_DESC() {
		return OPERATION_DESC;
	}
	public void setOPERATION_DESC(String oPERATION_DESC) {
		OPERATION_DESC = oPERATION_DESC;
	}
	public String getOPERATION_DT() {
		return OPERATION_DT;
	}
	public void setOPERATION_DT(String oPERATION_DT) {
		OPERATION_DT = oPERATION_DT;
	}
	public String getCLDD_DEDUCT_AMT() {
		return CLDD_DEDUCT_AMT;
	}
	public void setCLDD_DEDUCT_AMT(String cLDD_DEDUCT_AMT) {
		CLDD_DEDUCT_AMT = cLDD_DEDUCT_AMT;
	}
	public String getCLIV_CASH_AMT() {
		return CLIV_CASH_AMT;
	}
	public void setCLIV_CASH_AMT(String cLIV_CASH_AMT) {
		CLIV_CASH_AMT = cLIV_CASH_AMT;
	}
	public String getCLIV_SHIP_AMT() {
		return CLIV_SHIP_AMT;
	}
	public void setCLIV_SHIP_AMT(String cLIV_SHIP_AMT) {
		CLIV_SHIP_AMT = cLIV_SHIP_AMT;
	}
	public String getREFUSE_CAUSE_DESC() {
		return REFUSE_CAUSE_DESC;
	}
	public void setREFUSE_CAUSE_DESC(String rEFUSE_CAUSE_DESC) {
		REFUSE_CAUSE_DESC = rEFUSE_CAUSE_DESC;
	}
	public String getCLBP_APPLY_AMT() {
		return CLBP_APPLY_AMT;
	}
	public void setCLBP_APPLY_AMT(String cLBP_APPLY_AMT) {
		CLBP_APPLY_AMT = cLBP_APPLY_AMT;
	}
	public String getCLIM_KY() {
		return CLIM_KY;
	}
	public void setCLIM_KY(String cLIM_KY) {
		CLIM_KY = cLIM_KY;
	}
	public String getCLBC_CREATE_DT() {
		return CLBC_CREATE_DT;
	}
	public void setCLBC_CREATE_DT(String cLBC_CREATE_DT) {
		CLBC_CREATE_DT = cLBC_CREATE_DT;
	}
	public String getSYSV_QUEUE() {
		return SYSV_QUEUE;
	}
	public void setSYSV_QUEUE(String sYSV_QUEUE) {
		SYSV_QUEUE = sYSV_QUEUE;
	}
	public String getSYSV_QUEUE_CODE() {
		return SYSV_QUEUE_CODE;
	}
	public void setSYSV_QUEUE_CODE(String sYSV_QUEUE_CODE) {
		SYSV_QUEUE_CODE = sYSV_QUEUE_CODE;
	}
	public String getCLIM_ID() {
		return CLIM_ID;
	}
	public void setCLIM_ID(String cLIM_ID) {
		CLIM_ID = cLIM_ID;
	}
	public String getCLIM_TYPE_DESC() {
		return CLIM_TYPE_DESC;
	}
	public void setCLIM_TYPE_DESC(String cLIM_TYPE_DESC) {
		CLIM_TYPE_DESC = cLIM_TYPE_DESC;
	}
	public String getCLIM_REALPAY_AMT() {
		return CLIM_REALPAY_AMT;
	}
	public void setCLIM_REALPAY_AMT(String cLIM_REALPAY_AMT) {
		CLIM_REALPAY_AMT = cLIM_REALPAY_AMT;
	}
	public String getCLIM_APPLY_AMT() {
		return CLIM_APPLY_AMT;
	}
	public void setCLIM_APPLY_AMT(String cLIM_APPLY_AMT) {
		CLIM_APPLY_AMT = cLIM_APPLY_AMT;
	}
	public String getREPORT_ID() {
		return REPORT_ID;
	}
	public void setREPORT_ID(String rEPORT_ID) {
		REPORT_ID = rEPORT_ID;
	}
	public String getREPORT_TYPE() {
		return REPORT_TYPE;
	}
	public void setREPORT_TYPE(String rEPORT_TYPE) {
		REPORT_TYPE = rEPORT_TYPE;
	}
	public String getCLIM_INSURED_NAME() {
		return CLIM_INSURED_NAME;
	}
	public void setCLIM_INSURED_NAME(String cLIM_INSURED_NAME) {
		CLIM_INSURED_NAME = cLIM_INSURED_NAME;
	}
	public String getPSPS_START_DT() {
		return PSPS_START_DT;
	}
	public void setPSPS_START_DT(String pSPS_START_DT) {
		PSPS_START_DT = pSPS_START_DT;
	}
	public String getPSPS_END_DT() {
		return PSPS_END_DT;
	}
	public void setPSPS_END_DT(String pSPS_END_DT) {
		PSPS_END_DT = pSPS_END_DT;
	}
	public String getCLIM_TPA_RETURN_DT() {
		return CLIM_TPA_RETURN_DT;
	}
	public void setCLIM_TPA_RETURN_DT(String cLIM_TPA_RETURN_DT) {
		CLIM_TPA_RETURN_DT = cLIM_TPA_RETURN_DT;
	}
	public String getBANK_NAME() {
		return BANK_NAME;
	}
	public void setBANK_NAME(String bANK_NAME) {
		BANK_NAME = bANK_NAME;
	}
	/**
	 * Like the other getters, this returns null until the matching setter has been called.
	 */
	public String getACCNO() {
		return ACCNO;
	}
	public void setACCNO(String aCCNO) {
		ACCNO = aCCNO;
	}

}
