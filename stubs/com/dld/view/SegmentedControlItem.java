// Stand-in for the SegmentedControl widget (com.dld.view, not served): only the members the project calls.
package com.dld.view;

/** One segment: its title. */
public class SegmentedControlItem {
    private final String name;

    public SegmentedControlItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
