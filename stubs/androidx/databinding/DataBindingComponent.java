package androidx.databinding;

/** Stand-in for the data-binding runtime (its compiler is not served): the component marker. */
public interface DataBindingComponent {
}
