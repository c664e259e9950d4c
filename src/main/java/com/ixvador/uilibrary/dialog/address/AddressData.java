/*
 * Loads the province/city/county tree from the app's assets on the first call and keeps it in a
 * static field. Every later call, from any dialog, gets the same map. Parsing goes line by line:
 * an unindented line opens a province, and each indented line under it adds one city and its
 * counties.
 */
package com.ixvador.uilibrary.dialog.address;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * China's provinces, their cities and the cities' counties, in the order of assets/pca.txt: a province
 * on its own line, then one line per city, " city:county1,county2,...". Read once and kept.
 */
public class AddressData {
    /**
     * Stays null until a read succeeds; if a read fails, the next call tries again.
     */
    private static Map<String, Map<String, List<String>>> tree;

    /** Province → city → counties, in the file's order. */
    public static synchronized Map<String, Map<String, List<String>>> getTree(Context context) {
        // The method is synchronized so two first calls cannot both parse and overwrite the cached
        // tree.
        if (tree == null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("pca.txt"), StandardCharsets.UTF_8))) {
                tree = parse(reader);
            } catch (IOException e) {
                // A missing or unreadable asset becomes an unchecked exception, so callers such as
                // the dialog constructor do not handle IOException.
                throw new IllegalStateException("cannot read assets/pca.txt", e);
            }
        }
        return tree;
    }

    private static Map<String, Map<String, List<String>>> parse(BufferedReader reader) throws IOException {
        // LinkedHashMap keeps the file's order, which becomes the order shown on the wheels.
        Map<String, Map<String, List<String>>> provinces = new LinkedHashMap<>();
        Map<String, List<String>> cities = null;
        String line;
        while ((line = reader.readLine()) != null) {
            // Blank or whitespace-only lines are skipped and do not end the current province.
            if (line.trim().isEmpty()) {
                continue;
            }
            if (!line.startsWith(" ")) {
                cities = new LinkedHashMap<>();
                provinces.put(line.trim(), cities);
            } else if (cities != null) {
                // Splits at the first colon only. For example, " X:a,b" gives city X with counties
                // [a, b]; " X" or " X:" gives X with no counties.
                String[] cityAndCounties = line.trim().split(":", 2);
                List<String> counties = new ArrayList<>();
                if (cityAndCounties.length > 1 && !cityAndCounties[1].isEmpty()) {
                    counties.addAll(Arrays.asList(cityAndCounties[1].split(",")));
                }
                // A city name repeated under the same province replaces the earlier county list.
                cities.put(cityAndCounties[0], counties);
            }
        }
        return provinces;
    }
}
