/*
 * Optional dialog display settings; NON_EMPTY keeps unset options out of written JSON.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Optional;

import org.immutables.value.Value;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Value.Immutable
public interface DialogOptions {

  Optional<Boolean> chrome();

  Optional<I18nProperty> header();

  Optional<String> height();

  Optional<String> width();

  Optional<Size> size();

  public enum Size {
    SMALL,
    MEDIUM,
    LARGE,
    /**
     * Serialized as X-LARGE; the other sizes keep their constant names.
     */
    XLARGE {
      @Override
      public String toString() {
        return "X-LARGE";
      }
    },
    FULLSCREEN,
    MAXIMUM;

    /**
     * JsonValue makes Jackson write toString, so per-constant overrides set the JSON text.
     */
    @Override
    @JsonValue
    public String toString() {
      return super.toString();
    }
  }
}
