/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 反洗钱资料保存结果
 */
public class YDReportCaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
