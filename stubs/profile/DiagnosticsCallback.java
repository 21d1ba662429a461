// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (made-up name profile.DiagnosticsCallback); leftover only.
package profile;

public interface DiagnosticsCallback {
    void logDiagnostic();

    void onResult(int code, Object data);
}
