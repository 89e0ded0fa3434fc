/*
 * Gives the email fragment its Hilt component, context wrapper and injection on top of
 * ViewModelFragment. A volatile manager created under a lock yields the component. Attach builds
 * the wrapper from the host context and injects once, and the onAttach(Activity) path also rejects
 * a wrapper left from a different activity. getContext, the layout inflater and the default view
 * model factory all hand out Hilt-wrapped versions.
 */
package app.profile.email;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.ViewModelFragment;

import app.presentation.common.TabsViewModel;

import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class HiltEmailFragmentBase<T extends TabsViewModel> extends ViewModelFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltEmailFragmentBase(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from building separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null until attached, so nothing wraps a null context. Once built, the wrapper
        // keeps being returned.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // Set before injecting so the later onAttach overload skips injection. The casts throw
            // ClassCastException unless this is an EmailFragment and the component implements
            // EmailInjector.
            injected = true;
            ((EmailInjector) generatedComponent()).inject((EmailFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
