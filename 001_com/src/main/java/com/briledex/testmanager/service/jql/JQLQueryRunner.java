/*
 * Runs a JQL string as the logged-in user through Jira's SearchService and returns either a page
 * of hits wrapped by CompatibilityUtils or just the issue ids. All searching goes through execute.
 * Blank or unparsable queries return an empty result early. A valid query is searched with a
 * PagerFilter built from the caller's offset and limit.
 */
package com.briledex.testmanager.service.jql;

import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.search.SearchException;
import com.atlassian.jira.issue.search.SearchResults;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.web.bean.PagerFilter;
import com.briledex.testmanager.utils.CompatibilityUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JQLQueryRunner {

    private final SearchService searchService;
    private final JiraAuthenticationContext jiraAuthenticationContext;

    @Autowired
    public JQLQueryRunner(SearchService searchService, JiraAuthenticationContext jiraAuthenticationContext) {
        this.searchService = searchService;
        this.jiraAuthenticationContext = jiraAuthenticationContext;
    }

    /**
     * Asks execute for every hit by starting at 0 with Integer.MAX_VALUE as the page size, then
     * maps each issue to its id in search order.
     */
    public List<Long> findIssueIds(String jql) {
        return execute(jql, 0, Integer.MAX_VALUE).getResults().stream()
                .map(Issue::getId)
                .collect(Collectors.toList());
    }

    public CompatibilityUtils.CompatibilitySearchResults execute(String jql, Integer startAt, Integer maxResults) {
        // Null, empty or whitespace-only JQL gets the empty result without calling the search
        // service.
        if (jql == null || jql.trim().isEmpty()) {
            return CompatibilityUtils.getEmptySearchResults();
        }

        ApplicationUser user = jiraAuthenticationContext.getLoggedInUser();
        // Parsing runs as the current user, and a query that fails to parse returns the same empty
        // result as a blank one, so the return value does not tell the two cases apart.
        SearchService.ParseResult parseResult = searchService.parseQuery(user, jql);
        if (!parseResult.isValid()) {
            return CompatibilityUtils.getEmptySearchResults();
        }
        try {
            // startAt and maxResults go straight into PagerFilter. A checked SearchException is
            // rethrown unchecked with the original as its cause.
            SearchResults searchResults = searchService.search(user, parseResult.getQuery(), new PagerFilter(startAt, maxResults));
            return CompatibilityUtils.getSearchResults(searchResults);
        } catch (SearchException e) {
            throw new RuntimeException(e);
        }
    }

}
