package androidx.databinding;

/** Written by hand in data binding's generated form: the app's binding adapters are all static, so it has no getters. */
public interface DataBindingComponent {
}
