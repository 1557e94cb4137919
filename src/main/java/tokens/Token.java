/*
 * Nests the kinds of expression token: every binary operator is an operator, and every operator is
 * a token.
 */
package tokens;

/** A token of an expression. */
public interface Token {
    interface Operator extends Token {
        /** An operator between two operands; its text is what toString gives. */
        interface BinaryOperator extends Operator {
        }
    }
}
