package unnamed;

/* Stand-in: Ktor's HttpClientCall.save(), renamed. */
public final class CallSaver {
    private CallSaver() {
    }

    public static ClientCall save(ClientCall call) {
        return call.save();
    }
}
