package app.history2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u0_2;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryConfirmationFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.confirmation.BaseConfirmationFragment;
import app.confirmation.ConfirmationViewModel;

import app.presentation.common.TabsViewModel;

import yr.a_2;

/**
 * Hilt base for the history confirmation fragment. It creates the component lazily, wraps the
 * context, and injects once.
 */
public abstract class HiltHistoryConfirmationFragmentBase<T extends TabsViewModel & ConfirmationViewModel> extends BaseConfirmationFragment<T> implements as.b_2 {

    public ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltHistoryConfirmationFragmentBase(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object a() {
        // Double-checked locking on the volatile field, so only one component manager is ever
        // created.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // This must run after super.onAttach; until then super.getContext() has no context to
            // wrap.
            componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach. Once the wrapper exists, it is returned even
        // after super.getContext() becomes null.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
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
        // A fresh wrapper is made for each inflater request.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The check holds on first attach, when no wrapper exists yet.
        f.h_2.h(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    /**
     * Both onAttach overloads call this; the flag limits injection to one time. The flag is set
     * first, so a failing injection is not retried.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((HistoryConfirmationInjector) a()).inject((HistoryConfirmationFragment) this);
        }
    }
}
