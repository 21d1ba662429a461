// Stand-in for androidx.lifecycle.ViewModel (recovered name androidx.lifecycle.W_2); leftover only.
package androidx.lifecycle;

public abstract class W_2 {
}
