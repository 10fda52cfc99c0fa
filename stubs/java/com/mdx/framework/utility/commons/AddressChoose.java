package com.mdx.framework.utility.commons;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Framework replacement: the province / city / district list that DataSelectDialog offers, read
 * from regions.txt beside this class (one district a line: province, city, district, tab-separated).
 */
public class AddressChoose {
    private final Map<String, Map<String, List<String>>> regions = new LinkedHashMap<String, Map<String, List<String>>>();

    public AddressChoose() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    AddressChoose.class.getResourceAsStream("regions.txt"), "UTF-8"));
            for (String line; (line = in.readLine()) != null;) {
                String[] f = line.split("\t");
                if (!regions.containsKey(f[0])) {
                    regions.put(f[0], new LinkedHashMap<String, List<String>>());
                }
                if (!regions.get(f[0]).containsKey(f[1])) {
                    regions.get(f[0]).put(f[1], new ArrayList<String>());
                }
                regions.get(f[0]).get(f[1]).add(f[2]);
            }
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("regions.txt", e);
        }
    }

    public List<String> getFirst() {
        return new ArrayList<String>(regions.keySet());
    }

    public List<String> getSecond(String first) {
        return new ArrayList<String>(regions.get(first).keySet());
    }

    public List<String> getThird(String first, String second) {
        return regions.get(first).get(second);
    }
}
