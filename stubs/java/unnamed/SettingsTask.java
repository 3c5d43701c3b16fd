package unnamed;

/* Stand-in: OkHttp's Http2Connection.ReaderRunnable (the connection it reads for), renamed. */
public final class SettingsTask {
    public final Connection connection;

    public SettingsTask(Connection connection) {
        this.connection = connection;
    }
}
