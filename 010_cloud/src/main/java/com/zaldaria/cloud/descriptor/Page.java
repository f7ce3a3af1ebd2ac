/*
 * Immutable page module adding URL, placement, weight, optional icon, params and conditions to
 * Module's key and name; Jackson omits empty values.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface Page extends Module {

     String url();

     String location();

     int weight();

     Optional<Icon> icon();

     Map<String,String> params();

     List<Condition> conditions();
}
