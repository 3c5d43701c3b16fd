package unnamed;

/* Stand-in: a renamed holder of an int state, as ModExportCoroutine label 4 is handed it. */
public interface StateHost extends StateSource {
}
