/*
 * Spring component that carries out a user key change by handing the database accessor and both
 * keys to UserKeyChangeRunner and returning the ServiceResult it produces.
 */
package com.zaldaria.tm4j.user.anonymizer.service;

import com.zaldaria.tm4j.user.anonymizer.runner.UserKeyChangeRunner;
import com.atlassian.jira.bc.ServiceResult;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserKeyChangeServiceImpl implements UserKeyChangeService {

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public UserKeyChangeServiceImpl(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    @Override
    public ServiceResult update(final String original, final String target) {
        return UserKeyChangeRunner.run(databaseAccessor, original, target);
    }
}
