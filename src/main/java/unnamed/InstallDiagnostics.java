package unnamed;

/** Receives a baseline-profile install's diagnostics and result (ProfileInstaller.DiagnosticsCallback's role). */
public interface InstallDiagnostics {
    void logCompressed();

    void reportResult(int code, Object data);
}
