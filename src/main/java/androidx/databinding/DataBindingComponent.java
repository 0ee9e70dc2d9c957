package androidx.databinding;

/**
 * The app's binding component, which the data-binding build step writes into each app. The app
 * has only static binding adapters, so the component carries no adapter instances.
 */
public interface DataBindingComponent {
}
