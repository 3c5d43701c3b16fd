package unnamed;

/* Stand-in: kotlinx.coroutines StateFlow's value, as ModExportCoroutine label 4 reads the play state, renamed. */
public interface ObservableValue {
    Object getValue();
}
