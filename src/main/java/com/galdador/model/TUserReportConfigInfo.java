package com.galdador.model;

import java.io.Serializable;

/**
 * 收款人账户信息
 */
public class TUserReportConfigInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
