package app.profile.email;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u0_2;

import app.di2.ViewModelFragment;

import app.presentation.common.TabsViewModel;

import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import yr.a_2;

/**
 * Hilt base for the email fragment. It creates the component lazily, wraps the context, and
 * injects only once.
 */
public abstract class HiltEmailFragmentBase<T extends TabsViewModel> extends ViewModelFragment<T> implements as.b_2 {
    public ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltEmailFragmentBase(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object a() {
        // Double-checked locking on the volatile field, so only one component manager is ever
        // built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // This must run after super.onAttach, so that a base context exists to wrap.
            componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Null only before the first attach. After that the cached wrapper is returned, even once
        // the fragment is detached.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public u0_2.b_2 getDefaultViewModelProviderFactory() {
        return a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /**
     * Both onAttach overloads call this, and the flag makes it one injection. Since the flag is
     * set first, a failed injection is not retried.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((EmailInjector) a()).inject((EmailFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The condition is true on first attach, when no wrapper has been created.
        f.h_2.h(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
