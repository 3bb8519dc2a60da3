// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Text form of list (table) attributes: one line per row, columns separated by tabs.
package com.bmc.security.ess.services.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListAttributeData {
    private ListAttributeData() {
    }

    public static List<List<String>> toListData(String text) {
        List<List<String>> rows = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return rows;
        }
        for (String line : text.split("\n")) {
            rows.add(new ArrayList<>(Arrays.asList(line.split("\t", -1))));
        }
        return rows;
    }

    public static ESSProperties toEssProperty(List<List<String>> rows, String name, int columnCount) {
        StringBuilder text = new StringBuilder();
        for (List<String> row : rows) {
            if (text.length() > 0) {
                text.append('\n');
            }
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    text.append('\t');
                }
                text.append(i < row.size() && row.get(i) != null ? row.get(i) : "");
            }
        }
        return new ESSProperties(name, text.toString(), "");
    }
}
