// Stand-in for AndroidX's ViewModelProvider, under the name the code calls it by; it hands on to
// the real one.
package xa;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class c_2 {
    private final ViewModelProvider provider;

    public c_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.provider = new ViewModelProvider(owner, factory);
    }

    /** get */
    public <T extends ViewModel> T e(Class<T> modelClass) { return provider.get(modelClass); }
}
