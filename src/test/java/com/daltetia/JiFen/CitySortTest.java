/*
 * Checks that SimpleSorter puts city models into groups, each headed by a row that carries the
 * lower-case pinyin initial, and puts names that begin with no letter under '#', ahead of the
 * letters.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;

import com.daltetia.JiFen.obj.SortModel;

import org.junit.Test;
import org.velrozo.pinyin.SimpleSortedBean;
import org.velrozo.pinyin.SimpleSortedBean.SimpleSortedChildBean;
import org.velrozo.pinyin.SimpleSorter;

import java.util.ArrayList;
import java.util.List;

/** The pinyin sort that FragmentChangeCity's city list rests on. */
public class CitySortTest {

    @Test
    public void citiesAreGroupedByPinyinInitial() {
        List<SortModel> cities = new ArrayList<SortModel>();
        for (String name : new String[] { "上海", "重庆", "北京", "成都", "123" }) {
            SortModel model = new SortModel();
            model.setName(name);
            model.setCitycode(name);
            cities.add(model);
        }
        SimpleSorter<SortModel> sorter = new SimpleSorter<SortModel>(cities);
        sorter.executeSort();

        StringBuilder rows = new StringBuilder();
        for (SimpleSortedChildBean row : sorter.getSortedBean().getData()) {
            // Header rows are TYPE_SPECIAL and carry only the initial, while every other row
            // carries its SortModel, so headers print as [x] and cities print as name plus a
            // space.
            if (row.getType() == SimpleSortedBean.TYPE_SPECIAL) {
                rows.append('[').append(row.getmCharacter()).append(']');
            } else {
                rows.append(((SortModel) row.getData()).getName()).append(' ');
            }
        }
        // 重庆 and 成都 both fall under c, and 123 falls under #, which comes first.
        assertEquals("[#]123 [b]北京 [c]重庆 成都 [s]上海 ", rows.toString());
    }
}
