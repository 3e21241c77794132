// Stand-in for an SDK result type (obfuscated o25).
package unnamed;

public class o25 {
}
