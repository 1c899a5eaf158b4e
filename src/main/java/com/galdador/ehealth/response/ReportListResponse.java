/*
 * Namespace class whose only member, ReportModel, splits report cases into two lists of
 * TReportCaseInfo, one for unfinished and one for finished cases.
 */
package com.galdador.ehealth.response;

import com.galdador.model.TReportCaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 报案列表
 */
public class ReportListResponse {

    /**
     * 报案列表数据
     */
    public static class ReportModel implements Serializable {

        /**
         * As a static nested class, ReportModel holds no hidden link to the outer class, so it
         * serializes although ReportListResponse is not Serializable.
         */
        private static final long serialVersionUID = 1L;

        private List<TReportCaseInfo> table;//未完成的报案
        private List<TReportCaseInfo> table1;//已完成的报案

        public List<TReportCaseInfo> getTable() {
            return table;
        }

        public void setTable(List<TReportCaseInfo> table) {
            this.table = table;
        }

        public List<TReportCaseInfo> getTable1() {
            return table1;
        }

        public void setTable1(List<TReportCaseInfo> table1) {
            this.table1 = table1;
        }
    }
}
