package androidx.databinding;

/**
 * The data-binding compiler gives this interface one getter per binding adapter class that has
 * instance methods. The app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
