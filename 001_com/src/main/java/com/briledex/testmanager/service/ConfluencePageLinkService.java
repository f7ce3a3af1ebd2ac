/*
 * Stores and reads links between test cases and Confluence pages. Reading loads the link rows of
 * one test case, asks the Confluence application link for their titles, and on failure returns
 * entries without titles, marked as having no app link, needing authorization, or failed to load.
 * Creating and deleting links gather change history items for the test case and save them once
 * after the loop. Trace links are kept in step with the link rows through TraceLinksDAO.
 */
package com.briledex.testmanager.service;

import static com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity.HistoryType.CONFLUENCE_PAGE;

import com.zaldaria.tm4j.core.confluencepagelink.repository.ConfluenceLinkRepository;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.sal.api.net.ResponseException;
import com.atlassian.sal.api.net.ResponseStatusException;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity.HistorySource;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.ConfluencePageLinksChangeHistoryMapper;
import com.briledex.testmanager.service.utils.ConfluencePageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.ws.rs.core.Response;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ConfluencePageLinkService
{
    private final ActiveObjects ao;
    private final ConfluenceAppLink confluenceAppLink;
    private final DTOMapper<ConfluencePageLinkEntity, Integer> dtoMapper;
    private final UserManager userManager;
    private final TraceLinksDAO traceLinksDAO;
    private final ConfluenceLinkRepository confluenceLinkRepository;

    @Autowired
    public ConfluencePageLinkService(ActiveObjects ao,
        ConfluenceAppLink confluenceAppLink,
        DTOMapper<ConfluencePageLinkEntity, Integer> dtoMapper,
        UserManager userManager, ConfluenceLinkRepository confluenceLinkRepository)
    {
        this.ao = ao;
        this.confluenceAppLink = confluenceAppLink;
        this.dtoMapper = dtoMapper;
        this.userManager = userManager;
        // TraceLinksDAO is built here from the same ActiveObjects instance rather than injected,
        // so its queries go through the same store as this service.
        this.traceLinksDAO = new TraceLinksDAO(ao);
        this.confluenceLinkRepository = confluenceLinkRepository;
    }

    /**
     * The id is a test case id, matched against TEST_CASE_ID. The result holds one map per link
     * row. The callbackUrl is used only when the user must authorize against Confluence.
     */
    public List<Map<String, Object>> getPageLinks(int id, String callbackUrl)
    {
        ConfluencePageLinkEntity[] pages = ao.find(ConfluencePageLinkEntity.class,
            Query.select().where("TEST_CASE_ID = ?", id));
        // Lists.transform returns a lazy view, so getPageId runs each time an element is read, not
        // here.
        List<String> pageIds = Lists.transform(Arrays.asList(pages), new Function<ConfluencePageLinkEntity, String>()
        {
            @Override
            @Nullable
            public String apply(@Nullable ConfluencePageLinkEntity confluencePageLinkEntity)
            {
                return confluencePageLinkEntity.getPageId();
            }
        });
        // With no links, no remote call is made and a new, modifiable empty list is returned.
        if (pageIds.isEmpty())
        {
            return new ArrayList<>();
        }

        // Without a connected app link, titles cannot be fetched. Each entry is marked as lacking
        // an app link and no request is sent.
        if (!confluenceAppLink.isConnected())
        {
            return pagesWithoutAppLink(pages);
        }

        try
        {
            Map<String, Map<String, Object>> pageTitles = confluenceAppLink.getTitlesForPages(pageIds);
            return mergeConfluencePageLinksWithTitles(pages, pageTitles);
        }
        catch (CredentialsRequiredException e)
        {
            return pagesWithAuthLinks(pages, callbackUrl);
        }
        catch (ResponseStatusException e)
        {
            // Only HTTP 401 leads to the authorization path. For example, a 404 or 500 gives
            // failed-to-load entries. fromStatusCode returns null for codes it does not know, and
            // that also lands in the else branch.
            if (Response.Status.UNAUTHORIZED.equals(
                Response.Status.fromStatusCode(e.getResponse().getStatusCode())))
            {
                return pagesWithAuthLinks(pages, callbackUrl);
            }
            else
            {
                return pagesWithErrorMessages(pages);
            }
        }
        catch (ResponseException | IOException e)
        {
            return pagesWithErrorMessages(pages);
        }
    }

    /**
     * Each input map is turned into a stored entity by dtoMapper. The result lists one {"id": ...}
     * map per input, in input order. History items are collected for every link that has a test
     * case.
     */
    public List<Map<String, Object>> createPageLinks(List<Map<String, Object>> confluencePageLinkFields)
    {
        ArrayList<Map<String, Object>> createdIds = new ArrayList<>();
        List<ConfluencePageLinkEntity> confluencePageLinkEntities = new ArrayList<>();
        ChangeHistoryHandler handler = new ChangeHistoryHandler(ao, CONFLUENCE_PAGE);

        TestCaseEntity testCase = null;
        for (Map<String, Object> confluencePageLinksField : confluencePageLinkFields)
        {
            ConfluencePageLinkEntity confluencePageLinkEntity =
                dtoMapper.mapFields(ConfluencePageLinkEntity.class, confluencePageLinksField);

            createdIds.add(ImmutableMap.of("id", confluencePageLinkEntity.getID()));
            testCase = confluencePageLinkEntity.getTestCase();
            addChangeHistoryItem(handler, testCase, confluencePageLinkEntity, false);
            confluencePageLinkEntities.add(confluencePageLinkEntity);
        }

        // The collected history is saved in one call against the test case of the last link. An
        // empty input leaves testCase null, so no history is saved.
        if (testCase != null)
        {
            handler.saveChangeHistory(HistorySource.TEST_CASE, getUserKey(), testCase);
        }
        // Trace links are created for all mapped entities at once. For an empty input the array is
        // empty.
        traceLinksDAO.createAllTraceLinksForConfluencePageLinks(confluencePageLinkEntities.toArray(new ConfluencePageLinkEntity[0]));

        return createdIds;
    }

    /**
     * History items are built and trace links removed while the link rows still exist. ao.delete
     * runs last.
     */
    public void deleteConfluencePageLinks(List<Integer> ids)
    {
        ConfluencePageLinkEntity[] confluencePageLinkEntities = ao.get(ConfluencePageLinkEntity.class, ids.toArray(new Integer[0]));
        ChangeHistoryHandler handler = new ChangeHistoryHandler(ao, CONFLUENCE_PAGE);
        TestCaseEntity testCase = null;
        for (ConfluencePageLinkEntity confluencePageLink : confluencePageLinkEntities)
        {
            testCase = confluencePageLink.getTestCase();
            addChangeHistoryItem(handler, testCase, confluencePageLink, true);
        }

        if (testCase != null)
        {
            handler.saveChangeHistory(HistorySource.TEST_CASE, getUserKey(), testCase);
        }
        traceLinksDAO.deleteAllTraceLinksForConfluencePageLinks(confluencePageLinkEntities);
        ao.delete(confluencePageLinkEntities);
    }

    /**
     * Delegates straight to the repository. Grouping and result shape come from it.
     */
    public ListMultimap<Integer, Map<String, Object>> getConfluencePageLinkIdAndIssueIdGroupedByTestCaseIds(List<Integer> testCaseIds)
    {
        return confluenceLinkRepository.getConfluencePageLinkIdAndIssueIdGroupedByTestCaseIds(testCaseIds);
    }

    private String getUserKey()
    {
        // Needs a logged-in remote user, whose key is recorded as the author of the history.
        return userManager.getRemoteUser().getUserKey().toString();
    }

    private void addChangeHistoryItem(ChangeHistoryHandler handler, TestCaseEntity testCase,
        ConfluencePageLinkEntity confluencePageLinkEntity, boolean isDeletion)
    {
        // Links without a test case add no history item. A new history mapper is created for each
        // link.
        if (handler != null && testCase != null)
        {
            ConfluencePageLinksChangeHistoryMapper historyMapper = new ConfluencePageLinksChangeHistoryMapper(handler,
                CONFLUENCE_PAGE.name(), confluenceAppLink);
            if (isDeletion)
            {
                historyMapper.addDeletionHistoryItem(confluencePageLinkEntity);
            }
            else
            {
                historyMapper.addNewHistoryItem(confluencePageLinkEntity);
            }
        }
    }

    /**
     * These three helpers share the same title-less entries and differ only in the status they
     * attach.
     */
    private List<Map<String, Object>> pagesWithoutAppLink(ConfluencePageLinkEntity[] pages)
    {
        return ConfluencePageUtils.withNoAppLink(
            ConfluencePageUtils.pagesWithoutTitles(pages));
    }

    private List<Map<String, Object>> pagesWithAuthLinks(ConfluencePageLinkEntity[] pages,
        String callbackUrl)
    {
        String authorizationURI = confluenceAppLink.getAuthorizationURI(callbackUrl);
        return ConfluencePageUtils.withAuthLink(
            ConfluencePageUtils.pagesWithoutTitles(pages), authorizationURI);
    }

    private List<Map<String, Object>> pagesWithErrorMessages(ConfluencePageLinkEntity[] pages)
    {
        return ConfluencePageUtils.withFailedToLoad(
            ConfluencePageUtils.pagesWithoutTitles(pages));
    }

    /**
     * Output order follows the link rows. A page missing from the title map passes null to
     * buildPageLink. The URL for each page comes from the app link.
     */
    private List<Map<String, Object>> mergeConfluencePageLinksWithTitles(
        ConfluencePageLinkEntity[] pages, Map<String, Map<String, Object>> pageTitles)
    {
        ArrayList<Map<String, Object>> result = new ArrayList<>();

        for (ConfluencePageLinkEntity pageLink : pages)
        {
            Map<String, Object> page = pageTitles.get(pageLink.getPageId());
            result.add(ConfluencePageUtils.buildPageLink(pageLink.getID(),
                pageLink.getPageId(), page, confluenceAppLink.getUrlForPage(pageLink.getPageId())));
        }

        return result;
    }
}
