/*
 * Holds one city's code, display text and list of areas, and supplies the picker view with a label
 * through getPickerViewText, which returns the description.
 */
package com.galdador.ehealth.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 市
 */
public class City implements IPickerViewData{
    private String cityCode;
    private String cityDesc;
    private List<Area> areaList;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    @Override
    public String getPickerViewText() {
        // The label is the description, so a city whose description was never set shows a null
        // label.
        return cityDesc;
    }
}
