/*
 * Parses a comparison token such as "=" or "NOTIN" into an Operator constant once, at
 * construction, and offers one boolean test per operator so callers can branch without comparing
 * strings.
 */
package com.zaldaria.tm4j.tql.parser.condition;

import lombok.Data;

import java.util.Arrays;

/**
 * Value object representing a TQL comparison operator.
 */
@Data
public class TQLOperator {

    private final Operator operator;

    /**
     * Throws IllegalArgumentException, with no message, when op matches no token; matching is
     * exact and case sensitive, so "in" or "NOT IN" with a space is rejected.
     */
    public TQLOperator(String op) {
        this.operator = Operator.getOperator(op);
    }

    public boolean isEq() {
        return operator.equals(Operator.EQ);
    }

    public boolean isNe() {
        // "<>" (NE) and "!=" (UE) are separate constants but count as the same test here.
        return operator.equals(Operator.NE) || operator.equals(Operator.UE);
    }

    public boolean isGt() {
        return operator.equals(Operator.GT);
    }

    public boolean isGte() {
        return operator.equals(Operator.GTE);
    }

    public boolean isLt() {
        return operator.equals(Operator.LT);
    }

    public boolean isLte() {
        return operator.equals(Operator.LTE);
    }

    public boolean isIn() {
        return operator.equals(Operator.IN);
    }

    public boolean isNotIn() {
        return operator.equals(Operator.NOT_IN);
    }

    public boolean isLike() {
        return operator.equals(Operator.LIKE);
    }

    public boolean isIs() {
        return operator.equals(Operator.IS);
    }

    public boolean isIsNot() {
        return operator.equals(Operator.IS_NOT);
    }

    public boolean isBetween() {
        return operator.equals(Operator.BETWEEN);
    }

    public enum Operator {
        EQ("="),
        NE("<>"),
        UE("!="),
        GT(">"),
        GTE(">="),
        LT("<"),
        LTE("<="),
        IN("IN"),
        NOT_IN("NOTIN"),
        LIKE("LIKE"),
        IS("IS"),
        IS_NOT("ISNOT"),
        BETWEEN("BETWEEN");

        private final String tok;

        Operator(String tok) {
            this.tok = tok;
        }

        /**
         * Scans the thirteen constants and returns the first whose tok equals the argument; a null
         * argument matches none and also throws.
         */
        public static Operator getOperator(String tok) {
            return Arrays.stream(Operator.values())
                    .filter(o -> o.tok.equals(tok))
                    .findFirst()
                    .orElseThrow(IllegalArgumentException::new);
        }
    }
}
