// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding build makes for each app (no binding
// adapter of this app is an instance method, so it declares nothing).
package androidx.databinding;

public interface DataBindingComponent {
}
