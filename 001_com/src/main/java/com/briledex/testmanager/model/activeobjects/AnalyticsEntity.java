/*
 * Active Objects entity for the ADAPTA_ANALYTIC table, where each row pairs an application name
 * with an analytics-enabled flag.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

@Table("ADAPTA_ANALYTIC")
public interface AnalyticsEntity extends Entity {

	public String getAppName();

	public void setAppName(String appName);

	public boolean getAnalyticEnabledFlag();

	public void setAnalyticEnabledFlag(boolean flag);

}
