/**
 * Marks the whole descriptor package with the ImmutableDescriptor annotation.
 */
@ImmutableDescriptor
package com.zaldaria.cloud.descriptor;

import com.zaldaria.cloud.model.ImmutableDescriptor;
