package unnamed;

/* Stand-in: AndroidX activity's ActivityResultCallback under a renamed name. */
public interface ResultCallback {
    void onActivityResult(Object result);
}
