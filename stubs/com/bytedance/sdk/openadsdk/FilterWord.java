// Stand-in for the Pangle ad SDK (not served here): init succeeds, no ad ever fills.
// A dislike reason; options form an optional second level of reasons.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class FilterWord {
    private final String id;
    private final String name;
    private List<FilterWord> options;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasSecondOptions() {
        return options != null && !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }

    public void addOption(FilterWord option) {
        if (options == null) {
            options = new ArrayList<>();
        }
        options.add(option);
    }
}
