// Stand-in for androidx.databinding (data-binding runtime, not served by Maven Central): the base of the generated bindings.
package androidx.databinding;

import android.view.View;

/**
 * A data-bound layout: its root view, and the variables that a subclass writes into its views.
 * A changed variable is written at once (the library waits for the next frame).
 */
public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    /**
     * localFieldCount is ignored here, while the library sizes its observed-field listeners from
     * it.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Writes the variables into the views.
     */
    protected abstract void executeBindings();

    public void executePendingBindings() {
        executeBindings();
    }

    protected void requestRebind() {
        executePendingBindings();
    }
}
