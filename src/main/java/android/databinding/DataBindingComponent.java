package android.databinding;

/**
 * Component handed to the bindings. Every binding adapter of this app is static, so the component
 * carries no adapter getters.
 */
public interface DataBindingComponent {
}
