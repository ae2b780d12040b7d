package android.databinding;

/**
 * The bindings use no binding adapters that need an instance, so this has no members.
 */
public interface DataBindingComponent {
}
