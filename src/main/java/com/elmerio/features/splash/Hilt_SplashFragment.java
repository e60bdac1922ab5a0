package com.elmerio.features.splash;

import di.StoreContactHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import splashinjection.SplashComponent;

import viewmodels.ViewModelFactoryHelper;

/**
 * Base for the splash screen; injection assumes this is a SplashFragment.
 */
public abstract class Hilt_SplashFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * This is set before the fields are filled, so the second onAttach overload skips injection.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection runs after the wrapper exists, and its own flag makes the second call do
        // nothing.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A mismatch means the fragment was attached to a new activity while keeping the old
        // wrapper, and the check fails rather than keep that stale context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * Injection happens once per instance, whichever onAttach overload arrives first.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must be a SplashComponent and a StoreContactHolder, or these casts
            // throw ClassCastException.
            SplashComponent splashComponent = ((SplashComponent) generatedComponent());
            StoreContactHolder holder = (StoreContactHolder) splashComponent;
            SplashFragment fragment = (SplashFragment) this;
            fragment.schemaShared = holder.component.getSchemaPreferences();
            fragment.languageWords = holder.component.getLanguageWords();
            fragment.languageShared = holder.component.getLanguagePreferences();
            fragment.userShared = holder.component.getUserPreferences();
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper is built once, from the host context at first use.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field, so the manager is built at most once.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context this always returns null, never the wrapper.
        if (super.getContext() == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, so view models are created through
        // ViewModelFactoryHelper.
        return ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
