/*
 * Three bare migration kinds, with no fields, data or behavior attached.
 */
package com.welvitro.zephyrscale.model.enums;

public enum MigrationType {
    JCMA, ZSMA, S2SMA
}
