/*
 * Immutable id-and-key pair built from QueryDSL result rows through two static projections, one
 * over test cases and one over test case delete items.
 */
package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.querydsl.QTestCase;
import com.zaldaria.atm.cloud.querydsl.QTestCaseDeleteItem;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
public interface IdAndKeyRepresentation {

    /**
     * Selects the largest test case id, aliased TEST_CASE_ID, with the key, so a query grouped by
     * key yields one pair per key.
     */
    MappingProjection<IdAndKeyRepresentation> testCaseIdAndKeyMapping =
            new MappingProjection<IdAndKeyRepresentation>(IdAndKeyRepresentation.class, new Expression[]{QTestCase.testCase.id.max()
                    .as("TEST_CASE_ID"), QTestCase.testCase.key}) {
                @Override
                protected IdAndKeyRepresentation map(Tuple row) {
                    // Builds the aliased max expression again to read the row, so it must stay
                    // identical to the one selected above.
                    return ImmutableIdAndKeyRepresentation.of(row.get(QTestCase.testCase.id.max()
                            .as("TEST_CASE_ID")), row.get(QTestCase.testCase.key));
                }
            };

    MappingProjection<IdAndKeyRepresentation> testCaseDeleteIdAndKeyMapping =
            new MappingProjection<IdAndKeyRepresentation>(IdAndKeyRepresentation.class, new Expression[]{QTestCaseDeleteItem.testCaseDeleteItem.testCaseId, QTestCaseDeleteItem.testCaseDeleteItem.testCaseKey}) {
                @Override
                protected IdAndKeyRepresentation map(Tuple row) {
                    // Reads the delete item's id and key columns as they are, with no aggregation.
                    return ImmutableIdAndKeyRepresentation.of(row.get(QTestCaseDeleteItem.testCaseDeleteItem.testCaseId), row.get(QTestCaseDeleteItem.testCaseDeleteItem.testCaseKey));
                }
            };
    /**
     * Parameter attributes make of(id, key) the generated factory, taking its arguments in this
     * order.
     */
    @Value.Parameter
    Long id();

    @Value.Parameter
    String key();
}
