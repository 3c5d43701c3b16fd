/*
 * Bundles the binding task's three results in one value; every field is final, so the references
 * stay fixed once the object is built.
 */
package unnamed;

/** What SwitchTask2's binding task (opcode 20) gives: the view model, the store snapshot and the layout host made of them. */
public final class Binding {
    public final ViewModel viewModel;
    public final Snapshot store;
    public final LayoutHost layout;

    public Binding(ViewModel viewModel, Snapshot store, LayoutHost layout) {
        this.viewModel = viewModel;
        this.store = store;
        this.layout = layout;
    }
}
