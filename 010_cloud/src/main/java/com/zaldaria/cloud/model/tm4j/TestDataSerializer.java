/*
 * Writes an optional list of data rows as a JSON array of objects. Each map key becomes one field,
 * holding the cell as Jackson normally serializes it.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class TestDataSerializer extends JsonSerializer<Optional<List<Map<String, TestDataRepresentation>>>> {

  @Override
  public void serialize(Optional<List<Map<String, TestDataRepresentation>>> entity, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    jsonGenerator.writeStartArray();
    // Requires a present Optional. isEmpty reports absent ones, so Jackson can drop the property
    // when its inclusion rule omits empty values.
    for (Map<String, TestDataRepresentation> dataRow : entity.get()) {
      jsonGenerator.writeStartObject();
      // Fields come out in the map's key iteration order.
      for (String key : dataRow.keySet()) {
        jsonGenerator.writeObjectField(key, dataRow.get(key));
      }
      jsonGenerator.writeEndObject();
    }
    jsonGenerator.writeEndArray();
  }

  @Override
  public boolean isEmpty(SerializerProvider provider, Optional<List<Map<String, TestDataRepresentation>>> value) {
    // A null or absent Optional counts as empty; a present but empty list does not, and is written
    // as [].
    return value == null || !value.isPresent();
  }
}
