/*
 * One online consultation, its text and its time, both as strings; ChatListActivity shows them as
 * the two lines of one row.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 在线咨询
 */
public class TChatInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String TITLE;//咨询内容
    private String CREATE_DT;//咨询时间

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String tITLE) {
        TITLE = tITLE;
    }

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public void setCREATE_DT(String cREATE_DT) {
        CREATE_DT = cREATE_DT;
    }
}
