/*
 * Turns a parsed test case's Confluence page links into ConfluencePageLinkEntity rows and later
 * attaches them to a stored test case. create wires the builder. build creates one entity per
 * link, or none when the import config turns page links off. save gives each entity its test case,
 * saves it, then creates trace links for the whole batch. build must run before save, because save
 * reads the list that build fills, and each build call replaces that list.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.PageLinkElement;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.ArrayList;

import net.java.ao.DBParam;

public class ConfluencePageLinksBuilder {
    
    private ActiveObjects activeObjects;
    private ImportConfig importConfig;
    private TraceLinksDAO traceLinksDAO;
    private ArrayList<ConfluencePageLinkEntity> confluencePageLinkEntities;
    
    public static ConfluencePageLinksBuilder create(
            ActiveObjects activeObjects, 
            ImportConfig importConfiguration
    ) {
        ConfluencePageLinksBuilder confluencePageLinksBuilder = new ConfluencePageLinksBuilder();
        confluencePageLinksBuilder.traceLinksDAO = new TraceLinksDAO(activeObjects);
        confluencePageLinksBuilder.activeObjects = activeObjects;
        confluencePageLinksBuilder.importConfig = importConfiguration;
        return confluencePageLinksBuilder;
    }

    /**
     * The list is reset before the config check, so with page-link import turned off save iterates
     * an empty list and touches no entity.
     */
    public ConfluencePageLinksBuilder build(TestCaseElement testCaseElement) {
        confluencePageLinkEntities = new ArrayList<>();
        
        if(!importConfig.importConfluencePageLinks)
            return this;
        
        for(PageLinkElement pageLinkElement : testCaseElement.getConfluencePageLinks()) {
            // Each entity is inserted here with only its APP_ID and PAGE_ID columns; its test case
            // is set later in save.
            ConfluencePageLinkEntity confluencePageLinkEntity =
                    activeObjects.create(ConfluencePageLinkEntity.class,
                            new DBParam("APP_ID", pageLinkElement.getAppId()),
                            new DBParam("PAGE_ID", pageLinkElement.getPageId())
                    );
            confluencePageLinkEntities.add(confluencePageLinkEntity);
        }
        return this;
    }

    public void save(TestCaseEntity testCaseEntity) {
        for(ConfluencePageLinkEntity confluencePageLinkEntity : confluencePageLinkEntities){
            confluencePageLinkEntity.setTestCase(testCaseEntity);
            confluencePageLinkEntity.save();
        }
        // Trace links are requested only after the loop, so every entity passed in already has its
        // test case set and saved.
        traceLinksDAO.createAllTraceLinksForConfluencePageLinks(confluencePageLinkEntities.toArray(new ConfluencePageLinkEntity[0]));
    }
}
