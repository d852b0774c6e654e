// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding is not served
// here). The data-binding compiler fills it with binding-adapter getters; this app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
