package androidx.databinding;

/** The component interface the data-binding build generates; the app has no binding adapters that need an instance. */
public interface DataBindingComponent {
}
