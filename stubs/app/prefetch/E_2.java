// Stand-in for camera-pipe PipeCameraPresence (recovered name app.prefetch.E_2); leftover only.
package app.prefetch;

import kotlinx.coroutines.CoroutineScope;

public class E_2 {
    public CoroutineScope c0;
}
