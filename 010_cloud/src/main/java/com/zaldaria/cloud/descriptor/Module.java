/*
 * Shared key and localized name that module types such as Page extend.
 */
package com.zaldaria.cloud.descriptor;

public interface Module {
    String key();

    I18nProperty name();
}
