package androidx.databinding;

/**
 * Written in place of the class the data-binding compiler generates for the app. All of the app's
 * binding adapters are static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
