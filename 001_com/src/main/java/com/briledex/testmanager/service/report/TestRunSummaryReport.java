/*
 * Builds a run summary, serialized through JAXB from its fields. It holds per-status counts with
 * percentages of a total the caller gives, per-tester completed and remaining counts, and a
 * completed-versus-remaining total. Status entries that share a name are merged by adding both
 * their counts and their stored percentage strings.
 */
package com.briledex.testmanager.service.report;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.utils.ReportUtil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("unused")
public class TestRunSummaryReport {

    private final List<GenericCountEntry> statuses = new ArrayList<>();

    private final List<TesterEntry> testers = new ArrayList<>();

    private TotalCount total;

    /**
     * totalCount is the denominator for this call's percentage only, so merged percentages are
     * only meaningful when every call passes the same total.
     */
    public void addStatusEntry(OptionValueEntity status, int count, int totalCount) {
        GenericCountEntry newEntry = new GenericCountEntry(count, ReportUtil.fixed(
                ReportUtil.getPercentage(count, totalCount)));
        newEntry.setName(status.getName());
        newEntry.setI18n(status.getI18nKey());
        newEntry.setColor(status.getColor());
        GenericCountEntry statusEntry = findEntryFor(status.getName());
        if (statusEntry != null) {
            groupStatuses(statusEntry, newEntry);
        } else {
            statuses.add(newEntry);
        }
    }

    private void groupStatuses(GenericCountEntry statusEntry, GenericCountEntry newEntry) {
        statusEntry.setCount(statusEntry.getCount() + newEntry.getCount());
        // The percentage is stored as a string, so merging parses both values back to floats;
        // stored values 20 and 30 give fixed(50.0). The sum is made of already rounded values, so
        // it can drift from the percentage of the summed count.
        Float percentage = Float.parseFloat(statusEntry.getPercentage()) + Float.parseFloat(newEntry.getPercentage());
        statusEntry.setPercentage(ReportUtil.fixed(percentage));
    }

    private GenericCountEntry findEntryFor(final String name) {
        for (GenericCountEntry statusEntry : statuses) {
            if (statusEntry.getName().equals(name)) {
                return statusEntry;
            }
        }
        return null;
    }

    /**
     * Replaces any earlier total; both percentages use completed plus remaining as the
     * denominator, so 3 completed and 1 remaining are each taken out of 4.
     */
    public void setTotal(int completed, int remaining) {
        int totalCount = completed + remaining;
        total = new TotalCount(
                new GenericCountEntry(completed, ReportUtil.fixed(ReportUtil.getPercentage(completed, totalCount))),
                new GenericCountEntry(remaining, ReportUtil.fixed(ReportUtil.getPercentage(remaining, totalCount)))
        );

    }

    /**
     * Appends without checking userKey, so the same tester added twice appears twice.
     */
    public void addTesterEntry(String userKey, int completed, int remaining) {
        testers.add(new TesterEntry(userKey, completed, remaining));
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    public class TesterEntry {
        private final String userKey;
        private final int completed;
        private final int remaining;

        public TesterEntry(String userKey, int completed, int remaining) {
            this.userKey = userKey;
            this.completed = completed;
            this.remaining = remaining;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public class TotalCount {

        private final GenericCountEntry completed;

        private final GenericCountEntry remaining;

        public TotalCount(GenericCountEntry completed, GenericCountEntry remaining) {
            this.completed = completed;
            this.remaining = remaining;
        }
    }


}
