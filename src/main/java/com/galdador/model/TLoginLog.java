/*
 * Carries only the key of one login log record.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 登录日志
 */
public class TLoginLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private String SYSV_KY;//登录日志KY

	public String getSYSV_KY() {
		return SYSV_KY;
	}
	public void setSYSV_KY(String sYSV_KY) {
		SYSV_KY = sYSV_KY;
	}
}
