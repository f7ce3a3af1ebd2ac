/*
 * Turns a sort parameter of the form field:direction into an ORDER BY clause appended to a TQL
 * string. Ordinary names are looked up in a fixed map of testCase columns. Names starting with CF_
 * are custom fields: the number after the underscore is resolved to a column name by a database
 * query. Callers use isEmpty to skip addToTQL, which expects a non-empty parameter that contains a
 * colon.
 */
package com.zaldaria.tm4j.tql.helpers;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TestCaseOrderByQueryString {
  private String queryParam;
  /**
   * Keys are the field names accepted before the colon; values are the column references written
   * into the ORDER BY clause.
   */
  private Map<String, String> mapping = new HashMap<String, String>() {{
    put("id", "testCase.id");
    put("key", "testCase.key");
    put("name", "testCase.name");
    put("owner", "testCase.ownerKey");
    put("priority", "testCase.priorityIndex");
    put("component", "testCase.componentId");
    put("status", "testCase.statusIndex");
    put("estimatedTime", "testCase.estimatedTime");
    put("lastTestResultStatus", "testCase.lastTestResultStatusIndex");
    put("createdBy", "testCase.createdByKey");
    put("createdOn", "testCase.createdOn");
    put("updatedBy", "testCase.updatedByKey");
    put("updatedOn", "testCase.updatedOn");
    put("version", "testCase.version");
  }};

  public TestCaseOrderByQueryString(String queryParam) {
    this.queryParam = queryParam;
  }

  /**
   * Only wraps the string; nothing is parsed or checked until addToTQL runs.
   */
  public static TestCaseOrderByQueryString valueOf(String queryParam) throws NumberFormatException {
    return new TestCaseOrderByQueryString(queryParam);
  }

  public boolean isEmpty() {
    return StringUtils.isEmpty(queryParam);
  }

  public String addToTQL(String tql, TQLDatabaseAccessor databaseAccessor) {
    // For example "name:desc" splits into "name" and "desc", and toSortDirection turns "desc" into
    // DESC. A parameter without a colon fails at orderBySplit[1]. A bad direction throws
    // IllegalArgumentException before any lookup.
    String[] orderBySplit = queryParam.split(":");
    String orderByFieldName = orderBySplit[0];
    String orderByDirection = toSortDirection(orderBySplit[1]);
    String orderByClause = isCustomField(queryParam) ?
        formatForCustomField(databaseAccessor, orderByFieldName, orderByDirection)
        : String.format("ORDER BY %s %s", mapping.get(orderByFieldName), orderByDirection.toUpperCase());

    // Only the custom-field path can give null, when the id matches no row; the TQL is then
    // returned with no ordering.
    if (StringUtils.isEmpty(orderByClause)) {
      return tql;
    }

    return String.format("%s %s", tql, orderByClause);
  }

  private String formatForCustomField(TQLDatabaseAccessor databaseAccessor, String orderByFieldName, String orderByDirection) {
    String customFieldName = findCustomFieldName(orderByFieldName, databaseAccessor);
    // The name is wrapped in double quotes and used as a column identifier, for example
    // testCase."Severity" DESC.
    return StringUtils.isEmpty(customFieldName) ? null
        : String.format("ORDER BY testCase.\"%s\" %s", customFieldName, orderByDirection.toUpperCase());
  }

  private String findCustomFieldName(String orderByFieldName, TQLDatabaseAccessor databaseAccessor) {
    // Takes everything after the first underscore as the id, so "CF_12" gives 12; a non-numeric
    // rest throws NumberFormatException.
    Integer customFieldId = new Integer(orderByFieldName.substring(orderByFieldName.indexOf("_") + 1));
    // Reads the name of the custom field row with that id; fetchFirst gives null when no row
    // matches.
    return databaseAccessor.run(sqlQueryFactory ->
        sqlQueryFactory
            .select(TQLTables.CUSTOM_FIELD.name())
            .from(TQLTables.CUSTOM_FIELD)
            .where(TQLTables.CUSTOM_FIELD.id().eq(customFieldId))
            .fetchFirst());
  }

  private boolean isCustomField(String queryParam) {
    return queryParam.startsWith("CF_");
  }

  private String toSortDirection(String orderByDirection) {
    // Accepts asc or desc in any letter case and returns the upper-case form.
    String direction = orderByDirection.toUpperCase();
    if (!"ASC".equals(direction) && !"DESC".equals(direction)) {
      throw new IllegalArgumentException(String.format("Order direction [%s] is not supported.", orderByDirection));
    }
    return direction;
  }
}
