/*
 * Single-method contract for anything that can hand back a Result.
 */
package unnamed;

public interface ResultSource {
    Result getResult();
}
