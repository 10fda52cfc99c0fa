package com.daltetia.JiFen.obj;

import org.velrozo.pinyin.BaseSortHelper;

/**
 * A city in the city list, sorted by the pinyin initial of its name.
 */
public class SortModel extends BaseSortHelper {
    private String name;
    private String citycode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    @Override
    public String getFirstName() {
        // The plain name is what BaseSortHelper sorts on. A null name is passed through as is.
        return name;
    }
}
