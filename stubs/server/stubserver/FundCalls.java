/*
 * Part of the backend stand-in (see StubServer): 闪赔 invoices, calculation and closing.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

class FundCalls {

    static void register(StubServer s) {
        s.on("saveInvoice", request -> {
            JSONObject report = open(s, request);
            JSONObject invoice = request.getJSONObject("invoice");
            String code = invoice.getString("INVOICE_CODE");
            String no = invoice.getString("INVOICE_NO");
            if (code == null || no == null || code.isEmpty() || no.isEmpty()) {
                throw new StubServer.Refusal("请填写发票代码和发票号码");
            }
            for (Object row : s.list("invoices")) {
                if (code.equals(((JSONObject) row).getString("INVOICE_CODE")) && no.equals(((JSONObject) row).getString("INVOICE_NO"))) {
                    throw new StubServer.Refusal("该发票已录入");
                }
            }
            BigDecimal amount = amount(invoice.getString("INVOICE_AMT"));
            if (amount.signum() <= 0) {
                throw new StubServer.Refusal("发票金额须大于0");
            }
            LocalDate date;
            try {
                date = LocalDate.parse(invoice.getString("INVOICE_DATE"), DateTimeFormatter.BASIC_ISO_DATE);
            } catch (RuntimeException e) {
                date = null;
            }
            if (date == null || date.isAfter(LocalDate.now())) {
                throw new StubServer.Refusal("开票日期须为不晚于今天的yyyyMMdd日期");
            }
            invoice.put("INVO_KY", s.newKey("INV"));
            invoice.put("REPT_KY", report.getString("REPT_KY"));
            invoice.put("IMAGE", request.getString("IMAGE"));
            s.list("invoices").add(invoice);
            report.put("APPL_AMT", sum(s.rows("invoices", "REPT_KY", report.getString("REPT_KY"))).toPlainString());
            return StubServer.ok(invoice);
        });
        s.on("getInvoiceList", request -> StubServer.ok(s.rows("invoices", "REPT_KY", report(s, request).getString("REPT_KY"))));
        s.on("fundCalculate", request -> {
            JSONObject report = open(s, request);
            JSONArray invoices = s.rows("invoices", "REPT_KY", report.getString("REPT_KY"));
            if (invoices.isEmpty()) {
                throw new StubServer.Refusal("请先录入发票");
            }
            BigDecimal sum = sum(invoices);
            JSONArray results = new JSONArray();
            for (Object item : s.rows("fundDuties", "MEME_KY", report.getString("MEME_KY"))) {
                JSONObject duty = (JSONObject) item;
                if (fits(duty, invoices)) {// 赔付 = min(max(发票合计 - 免赔额, 0) x 比例, 限额)
                    BigDecimal pay = sum.subtract(amount(duty.getString("DEDUCTIBLE"))).max(BigDecimal.ZERO)
                            .multiply(amount(duty.getString("RATIO"))).min(amount(duty.getString("LIMIT_AMT")));
                    JSONObject result = new JSONObject();
                    result.put("REPT_KY", report.getString("REPT_KY"));
                    result.put("insuredName", report.getString("MEME_NAME"));
                    result.put("insuredCertId", report.getString("MEME_CERT_ID"));
                    result.put("dutyName", duty.getString("DUTY_NAME"));
                    result.put("invoiceAmount", sum.toPlainString());
                    result.put("deductible", duty.getString("DEDUCTIBLE"));
                    result.put("ratio", duty.getString("RATIO"));
                    result.put("pay", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
                    results.add(result);
                }
            }
            if (!results.isEmpty()) {
                s.list("fundResults").addAll(results);
                report.put("FINISHED", true);
            }
            return StubServer.ok(results);
        });
        s.on("getFundReportResult", request -> StubServer.ok(s.rows("fundResults", "REPT_KY", report(s, request).getString("REPT_KY"))));
        s.on("getFundDuties", request -> StubServer.ok(s.rows("fundDuties", "MEME_KY", request.getString("MEME_KY"))));
        s.on("turnOffFundReport", request -> {
            JSONObject report = open(s, request);
            report.put("REPT_REVIEW_COMMENT", request.getString("REPT_REVIEW_COMMENT"));
            report.put("FINISHED", true);
            return StubServer.ok(report);
        });
    }

    static JSONObject report(StubServer s, JSONObject request) {
        JSONObject report = s.find("reports", "REPT_KY", request.getString("REPT_KY"));
        if (report == null || !s.user(request).getString("USUS_KY").equals(report.getString("USUS_KY"))) {
            throw new StubServer.Refusal("报案不存在");
        }
        return report;
    }

    /** The user's report that the request names, not yet finished. */
    static JSONObject open(StubServer s, JSONObject request) {
        JSONObject report = report(s, request);
        if (report.getBooleanValue("FINISHED")) {
            throw new StubServer.Refusal("该报案已完成");
        }
        return report;
    }

    /** Every invoice date lies in the duty's period. */
    static boolean fits(JSONObject duty, JSONArray invoices) {
        for (Object item : invoices) {
            String date = ((JSONObject) item).getString("INVOICE_DATE");
            if (date.compareTo(duty.getString("START_DT")) < 0 || date.compareTo(duty.getString("END_DT")) > 0) {
                return false;
            }
        }
        return true;
    }

    static BigDecimal sum(JSONArray invoices) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object item : invoices) {
            sum = sum.add(amount(((JSONObject) item).getString("INVOICE_AMT")));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
