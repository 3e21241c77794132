/*
 * Single-method interface that produces a ProvidedResult from one boolean argument.
 */
package unnamed;

public interface ResultProvider {

    ProvidedResult provideResult(boolean parameter);
}
