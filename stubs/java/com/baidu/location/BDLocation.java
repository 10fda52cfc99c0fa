package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: a location result; here only the city is known.
 */
public class BDLocation {
    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
