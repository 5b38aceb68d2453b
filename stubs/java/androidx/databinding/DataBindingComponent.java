/* Stand-in for the AndroidX data binding runtime: the component type the bindings pass on (no adapters). */
package androidx.databinding;

public interface DataBindingComponent {
}
