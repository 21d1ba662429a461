// Stand-in for a library fetch target (recovered name I1.m_2) that the leftover CallbackDispatcher casts to; leftover only.
package I1;

public class m_2 {
}
