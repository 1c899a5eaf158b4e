/*
 * Holds one province's code, display text and list of cities, and supplies the picker view with a
 * label through getPickerViewText, which returns the description.
 */
package com.galdador.ehealth.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份
 */
public class Province implements IPickerViewData{
    private String proCode;
    private String proDesc;
    /**
     * Each city carries its own area list, so one province holds the full province, city and area
     * tree.
     */
    private List<City> cityList;

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProDesc(String proDesc) {
        this.proDesc = proDesc;
    }

    public String getProDesc() {
        return proDesc;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public List<City> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return proDesc;
    }
}
