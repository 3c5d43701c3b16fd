package unnamed;

/* Stand-in: androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback under a renamed name. */
public interface ProfileListener {
    void logCompressedProfile();

    void reportResult(int code, Object data);
}
