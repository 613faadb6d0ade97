package android.databinding;

/**
 * The component interface the data-binding compiler generates per app. The bindings here use no
 * instance binding adapters, so it declares no getters; the library only passes it around as a type.
 */
public interface DataBindingComponent {
}
