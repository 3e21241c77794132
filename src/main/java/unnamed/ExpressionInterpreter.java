/*
 * Evaluates an expression value within a scope and returns the resulting value.
 */
package unnamed;

public interface ExpressionInterpreter {
    ExpressionValue evaluate(EvalScope scope, ExpressionValue expression);
}
