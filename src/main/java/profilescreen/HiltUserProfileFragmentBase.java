package profilescreen;

import app.di2.ViewModelFragment;
import app.presentation.common.TabsViewModel;

/**
 * Base of the profile screen. Its view model factory comes from the host activity's
 * injectFragment, as for every ViewModelFragment.
 */
public abstract class HiltUserProfileFragmentBase<T extends TabsViewModel> extends ViewModelFragment<T> {

    public HiltUserProfileFragmentBase(Class<T> clazz) {
        super(clazz);
    }

    public final T viewModel() {
        return getViewModel();
    }
}
