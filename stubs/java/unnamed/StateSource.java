package unnamed;

/* Stand-in: a renamed source of an int state (ModExportCoroutine label 4 reads the screen's). */
public interface StateSource {
    int getState();
}
