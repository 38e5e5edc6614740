// The "count" config: the counting scenes and the categories the type screen shows as tabs.
package com.obmeren.bean;

import java.util.List;
import java.util.Map;

public class ScanCountTypeResponse {
    private List<Map<String, Bean>> scences;
    public List<Category> categories;

    public List<Map<String, Bean>> getScences() {
        return scences;
    }

    public static class Category {
        public String title;
    }
}
