// Stand-in for androidx.databinding (data-binding runtime, not served by Maven Central): the component type handed to bindings.
package androidx.databinding;

/**
 * Holds the binding adapters of a build; this app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
