package com.galdador.ehealth.event;

/**
 * 药房直付激活完成事件
 */
public class PharmacyRegisterEvent {
}
