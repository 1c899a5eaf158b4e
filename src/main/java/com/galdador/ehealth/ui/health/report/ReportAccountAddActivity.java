package com.galdador.ehealth.ui.health.report;

/**
 * 添加收款账户（"TFieldConfig"、"MEME_NAME"）：ReportAccountActivity 不带报案时的表单
 */
public class ReportAccountAddActivity extends ReportAccountActivity {
}
