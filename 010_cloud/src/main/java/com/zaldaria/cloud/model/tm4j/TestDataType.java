/*
 * Two kinds of test data cell: free text input, or an item from a data set.
 */
package com.zaldaria.cloud.model.tm4j;

public enum TestDataType {
  FREE_TEXT_INPUT,
  DATA_SET
  ;
}
