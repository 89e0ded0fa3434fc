// Stand-in for the unserved data binding runtime: the component type the bindings pass around (no adapter
// instances are needed by this app's bindings).
package androidx.databinding;

public interface DataBindingComponent {
}
