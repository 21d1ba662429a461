// Stand-in for androidx.camera.view.TextureViewImplementation (recovered name l0.A_2); leftover only.
package l0;

import java.util.concurrent.atomic.AtomicReference;

public class A_2 {
    public final AtomicReference<Object> k = new AtomicReference<>();
}
