// Stand-in for a kotlin function-reference type held by a leftover field (recovered name D2.g_2).
package D2;

public class g_2 {
}
