/*
 * Three constants, PAGE, ADDON and PRODUCT, with no fields or methods.
 */
package com.zaldaria.cloud.descriptor;

public enum Context {
  PAGE,
  ADDON,
  PRODUCT
}
