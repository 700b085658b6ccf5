// Stand-in for androidx.databinding:databinding-runtime (not served here): the component type; the app has no instance adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
