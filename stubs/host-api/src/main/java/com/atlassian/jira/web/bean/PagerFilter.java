// Stands in for the host's com.atlassian.jira.web.bean.PagerFilter: the page of results a search
// returns.
package com.atlassian.jira.web.bean;

public class PagerFilter {
    private final int start;
    private final int max;

    public PagerFilter(Integer start, Integer max) {
        this.start = start == null ? 0 : start;
        this.max = max == null ? Integer.MAX_VALUE : max;
    }

    public static PagerFilter getUnlimitedFilter() {
        return new PagerFilter(0, Integer.MAX_VALUE);
    }

    public int getStart() {
        return start;
    }

    public int getMax() {
        return max;
    }
}
