/*
 * Serializable holder for a single visit-type string, set and read through one plain getter and
 * setter pair.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 就诊类型
 */
public class CaseType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String CASE_TYPE;//就诊类型

    public String getCASE_TYPE() {
        return CASE_TYPE;
    }

    public void setCASE_TYPE(String cASE_TYPE) {
        CASE_TYPE = cASE_TYPE;
    }
}
