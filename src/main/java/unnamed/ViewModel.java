/*
 * Only stores the Source it is constructed with, in a final field the binding reads.
 */
package unnamed;

/**
 * The view model SwitchTask2's binding task (opcode 20) binds: it holds the source whose media state
 * the binding shows. Nothing in the program builds this binding yet, so it holds only that.
 */
public class ViewModel extends BaseViewModel {
    public final Source source;

    public ViewModel(Source source) {
        this.source = source;
    }
}
