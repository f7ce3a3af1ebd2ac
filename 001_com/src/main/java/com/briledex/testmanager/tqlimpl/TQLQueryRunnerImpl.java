/*
 * Spring-managed TQL query runner that passes its injected TQL classes, database accessor,
 * condition transformer and project browse-permission authorizer to the library's TQLQueryRunner.
 * The factory also constructs it directly, with an accessor bound to a single connection.
 */
package com.briledex.testmanager.tqlimpl;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.parser.TQLConditionTransformer;
import com.zaldaria.tm4j.tql.qclasses.TQLClasses;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TQLQueryRunnerImpl extends TQLQueryRunner {

    @Autowired
    public TQLQueryRunnerImpl(
            TQLClasses tqlClasses,
            TQLDatabaseAccessor tqlDatabaseAccessor,
            TQLConditionTransformer tqlConditionTransformer,
            ServerProjectBrowsePermissionAuthorizer serverProjectBrowsePermissionAuthorizer) {
        super(tqlClasses, tqlDatabaseAccessor, tqlConditionTransformer, serverProjectBrowsePermissionAuthorizer);
    }
}
