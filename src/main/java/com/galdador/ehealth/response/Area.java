/*
 * County entry with a code and a description, shown in a contrarywind picker through
 * IPickerViewData.
 */
package com.galdador.ehealth.response;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 区县
 */
public class Area implements IPickerViewData{
    /**
     * areaCode is the value and areaDesc is its label.
     */
    private String areaCode;
    /**
     * Both fields stay null until set, so an Area with no areaDesc gives the picker null text.
     */
    private String areaDesc;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    /**
     * The picker row text is areaDesc; areaCode is never shown.
     */
    @Override
    public String getPickerViewText() {
        return areaDesc;
    }
}
