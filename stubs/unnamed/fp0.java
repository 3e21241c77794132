// Stand-in for Play services DynamiteModule's selection result (obfuscated fp0): local a, remote b, choice c.
package unnamed;

public class fp0 {
    public int a;
    public int b;
    public int c;
}
