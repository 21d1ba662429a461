/*
 * Routes callbacks from several unrelated interfaces through one class: kind, fixed at
 * construction, picks the branch in the multi-way methods b, d, f and apply_2, and each branch
 * casts target to the type that branch needs. Methods a, apply, c and e ignore kind and assume a
 * single target type. Most f branches hand the completer to target state, a task or a listener,
 * and return a label string. Case 1 of f creates a kind-5 instance over the same repository, whose
 * own f branch stores a completer in that repository.
 */
package app.work;

import A.d1_2;

import G.a0_2;
import G.c0_2;
import G.h0_2;
import G.r0_2;

import M.J0;
import M.P_2;
import M.o0_2;
import M.p0_2;
import M.x0_2;

import N2.q0_2;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import databinding.ActivityCameraBinding;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import kr.zensavan.app.ui.CameraActivity;

import app.prefetch.M_2;
import app.prefetch.O_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class CallbackDispatcher implements q1.b_2, s0.j, o0_2, d.b_2, R.a_2, p.a_2 {
    /**
     * A value with no case in a given method falls to that method's default branch, which casts
     * target to its own type, so a mismatched kind and target fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Treats the argument as a granted flag: true starts the camera, false makes the permission
     * text visible (0 is View.VISIBLE), and an unset binding throws instead.
     */
    @Override
    public final void a(Object requestedPermission) {
        CameraActivity cameraActivity = (CameraActivity) this.target;
        if (((Boolean) requestedPermission).booleanValue()) {
            cameraActivity.startCamera();
            return;
        }
        ActivityCameraBinding binding = cameraActivity.b;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((TextView) binding.permissionText).setVisibility(0);
    }

    /**
     * Delegates straight to target's g and casts the result; kind is not checked.
     */
    @Override
    public final l2.a_2 apply(Object imageProxy) {
        return (l2.a_2) ((d1_2) this.target).g(imageProxy);
    }

    @Override
    public final void b(p0_2 reader) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                h0_2 analyzer = (h0_2) target;
                // Y is incremented under W's lock before i runs, so code that holds the same lock
                // sees the updated count.
                synchronized (analyzer.W) {
                    analyzer.Y++;
                }
                analyzer.i(reader);
                break;
            }
            case 4: {
                B.a_2 captureNode = (B.a_2) target;
                try {
                    // e() may return null or throw IllegalStateException; both paths fail the
                    // current request with code 2, and the exception path keeps the exception as
                    // the cause.
                    c0_2 image = reader.e();
                    StringBuilder sb = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ");
                    L.o_2 request = (L.o_2) captureNode.a_3;
                    Q.g_2.n("CaptureNode", sb.append(request == null ? null : Integer.valueOf(request.a)).append(", image.isNull = ").append(image == null).toString());
                    if (image != null) {
                        captureNode.g(image);
                        return;
                    }
                    L.o_2 currentRequest = (L.o_2) captureNode.a_3;
                    // With no current request, a missing image is dropped without any report.
                    if (currentRequest != null) {
                        int requestId = currentRequest.a;
                        a0_2 throwable = new a0_2(2, "Failed to acquire latest image", null);
                        captureNode.i(new L.e(requestId, throwable));
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    L.o_2 failedRequest = (L.o_2) captureNode.a_3;
                    if (failedRequest != null) {
                        int requestId2 = failedRequest.a;
                        a0_2 throwable2 = new a0_2(2, "Failed to acquire latest image", e);
                        captureNode.i(new L.e(requestId2, throwable2));
                        return;
                    }
                    return;
                }
            }
            default: {
                O_2 forwarder = (O_2) target;
                Intrinsics.checkNotNullParameter(reader, "reader");
                try {
                    // Only a non-null image reaches forwarder.c; a null is ignored, and an
                    // IllegalStateException only leads to a log line.
                    c0_2 latestImage = reader.e();
                    if (latestImage != null) {
                        forwarder.c.c(latestImage);
                        return;
                    }
                    return;
                } catch (IllegalStateException unused2) {
                    // Logs only when Q.g_2.B("CXCP", 6) returns true; 6 is the value of Log.ERROR.
                    if (Q.g_2.B("CXCP", 6)) {
                        Log.e("CXCP", "Failed to acquire latest image");
                        return;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final q1.c_2 c(q1.a_2 configuration) {
        Context context = (Context) this.target;
        String name = configuration.b;
        B.d_2 callback = configuration.c;
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new r1.h_2(context, name, callback, true, true);
    }

    public final void d() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 8: {
                S.h_2 wrapper = (S.h_2) target;
                // The warning does not stop the call: c() runs under wrapper.b's lock whether or
                // not d is set.
                synchronized (wrapper.b) {
                    if (wrapper.d == null) {
                        Q.g_2.X("ScreenFlashWrapper", "apply: pendingListener is null!");
                    }
                    wrapper.c();
                }
                break;
            }
            default: {
                N2.s_2 job = (N2.s_2) target;
                job.U(Unit.INSTANCE);
                break;
            }
        }
    }

    /**
     * Handles only p0.b_2 events, reading their scale a; it stops early with no controller, when
     * k() is false, when t is false, or when w yields no zoom state.
     */
    public final void e(C.k_2 event) {
        int unused = PreviewView.o0;
        PreviewView previewView = (PreviewView) this.target;
        if (!(event instanceof p0.b_2)) {
            return;
        }
        l0.c_2 controller = previewView.g0;
        if (controller != null) {
            float f = ((p0.b_2) event).a;
            if (!controller.k()) {
                Q.g_2.X("CameraController", "Use cases not attached to camera.");
                return;
            }
            if (!controller.t) {
                Q.g_2.n("CameraController", "Pinch to zoom disabled.");
                return;
            }
            Q.g_2.n("CameraController", "Pinch to zoom with scale: " + f);
            I1.f_2.p();
            M_2 zoomState = (M_2) controller.w.c();
            if (zoomState == null) {
                return;
            }
            // Doubles the scale's distance from 1 before applying it.
            if (f > 1.0f) {
                // Example: 1.2 becomes 1.4 and 0.9 becomes 0.8; any scale below 0.5 comes out
                // negative.
                f = (f - 1.0f) * 2.0f + 1.0f;
            } else {
                f = 1.0f - ((1.0f - f) * 2.0f);
            }
            // Multiplies the current value a() by the adjusted scale and clamps it to [b, c]; with
            // a()=2, b=1, c=8, a scale of 1.2 gives 2.8, while 0.4 becomes -0.4, gives -0.8, and
            // clamps to 1.
            controller.n(Math.min(Math.max(zoomState.a() * f, zoomState.b), zoomState.c));
        }
    }

    @Override
    public final Object f(s0.i completer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                G.x_2 cameraX = (G.x_2) target;
                cameraX.n.f();
                // When o.a() holds, the value's lock covers disabling b, clearing c and setting d
                // to -1 as one step.
                if (cameraX.o.a()) {
                    r0_2 rotationProvider = (r0_2) cameraX.o.getValue();
                    synchronized (rotationProvider.a) {
                        rotationProvider.b.disable();
                        rotationProvider.c.clear();
                        rotationProvider.d = -1;
                    }
                }
                P_2 repository = cameraX.a;
                l2.a_2 deinitFuture;
                synchronized (repository.a) {
                    // With nothing in b, an earlier deinit future in d is reused, or R.i.Y is used
                    // when there is none.
                    if (repository.b.isEmpty()) {
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            deinitFuture = R.i.Y;
                        }
                    } else {
                        l2.a_2 pendingFuture = repository.d;
                        // The deinit future is created only while d is null and is then kept in d,
                        // so a later shutdown before it finishes shares the same future.
                        if (pendingFuture == null) {
                            pendingFuture = P.o_2.w(new CallbackDispatcher(5, repository));
                            repository.d = pendingFuture;
                        }
                        // Entries are copied into c before b is cleared, and each gets a
                        // DeferredTask(20) attached to its a() future.
                        repository.c.addAll(repository.b.values());
                        for (M.E_2 camera : (Collection<M.E_2>) repository.b.values()) {
                            camera.a().a(new DeferredTask(20, repository, camera), P.o_2.l());
                        }
                        repository.b.clear();
                        deinitFuture = pendingFuture;
                    }
                }
                // The completer is passed on only through DeferredTask(5), which is attached to
                // deinitFuture and runs on cameraX.d.
                deinitFuture.a(new DeferredTask(5, cameraX, completer), cameraX.d);
                return "CameraX shutdownInternal";
            }
            case 5: {
                P_2 cameraRepository = (P_2) target;
                synchronized (cameraRepository.a) {
                    // Stored under repository.a, the same lock case 1 holds while it reads and
                    // updates b, c and d.
                    cameraRepository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            case 6: {
                I1.m_2 fetcher = (I1.m_2) target;
                P.o_2.Q().execute(new DeferredTask(24, fetcher, completer));
                // Appending SystemClock.uptimeMillis makes the labels of separate fetches differ.
                return fetcher + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
            case 10: {
                W.m_2 settableFuture = (W.m_2) target;
                settableFuture.o = completer;
                return "SettableFuture hashCode: " + settableFuture.hashCode();
            }
            case 11:
                ((W.p_2) target).h0 = completer;
                return "SurfaceOutputImpl close future complete";
            case 16: {
                d0.u_2 recorder = (d0.u_2) target;
                i0.t_2 encoder = recorder.s;
                I1.c_2 callback = new I1.c_2(7, recorder, completer);
                Q.h_2 executor = recorder.d;
                // t and u are set together under encoder.b, so the callback and its executor are
                // seen as a pair.
                synchronized (encoder.b) {
                    encoder.t = callback;
                    encoder.u = executor;
                }
                return "videoEncodingFuture";
            }
            case 17: {
                J0 j0 = (J0) target;
                // The completer's hash goes into the map under the streamUpdate key, and the same
                // hash in hex ends the returned label, e.g. 0x1f.
                Integer hash = completer.hashCode();
                ((x0_2) j0.b.f).a.put("androidx.camera.video.VideoCapture.streamUpdate", hash);
                // One AtomicBoolean is shared by streamCallback and the completion listener; the
                // listener is attached to the completer before c(streamCallback) registers the
                // callback.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                d0.z_2 streamCallback = new d0.z_2(atomicBoolean, completer, j0);
                completer.a(new CompletionListener(atomicBoolean, j0, streamCallback, 14), P.o_2.l());
                j0.b.c(streamCallback);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
            }
            case 19: {
                i0.p_2 source = (i0.p_2) target;
                source.Z.h.execute(new W.o_2(17, source, completer));
                return "fetchData";
            }
            case 22:
                ((l0.A_2) target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            case 23:
                ((q0_2) target).O(new d1_2(11, completer));
                return "Job.asListenableFuture";
            default: {
                app.prefetch.E_2 presence = (app.prefetch.E_2) target;
                // Any kind without its own case lands here and needs an app.prefetch.E_2 target;
                // it calls N2.E_2.v with presence.c0, an A.D_2 carrying the completer, and 3 as
                // the last argument.
                N2.E_2.v(presence.c0, null, null, new A.D_2(presence, completer, null, 10), 3);
                return "FetchData for PipeCameraPresence0";
            }
        }
    }

    /**
     * owner is not stored; this constructor always builds a kind-17 instance over j0, which is the
     * pairing that case 17 of f expects.
     */
    public CallbackDispatcher(d0.D_2 owner, J0 j0) {
        this.kind = 17;
        this.target = j0;
    }

    @Override
    public final Object apply_2(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 15:
                return (Void) ((c0.c_2) target).g(input);
            default:
                return ((i0.t_2) target).l((Long) input);
        }
    }
}
