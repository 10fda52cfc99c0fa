/*
 * Checks, under Robolectric, that AssociateDBManager's city history lists cities newest first,
 * keeps one entry when a city is added again, and is empty once each listed city has been deleted.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;

import com.daltetia.JiFen.db.AssociateDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The city history that FragmentChangeCity keeps, through the manifest's provider. */
@RunWith(RobolectricTestRunner.class)
public class CityHistoryTest {

    @Test
    public void cityHistoryListsNewestFirstWithoutDuplicatesAndClears() {
        AssociateDBManager db = AssociateDBManager.getInstance(RuntimeEnvironment.getApplication());
        db.addCity("北京");
        db.addCity("上海");
        db.addCity("广州");
        // Adding 北京 again moves it to the front and does not add a second row, so three entries
        // remain: 北京, 广州, 上海.
        db.addCity("北京");
        assertEquals(Arrays.asList("北京", "广州", "上海"), db.getCityList());

        for (String city : db.getCityList()) {
            db.deleteCity(city);
        }
        assertEquals(0, db.getCityList().size());
    }
}
