package com.elmerio.features.store.allComments.subControllers;

import di.StoreContactComponent;
import di.StoreContactHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import commentsinjection.AllCommentsSheetComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import viewmodels.ViewModelFactoryHelper;

/**
 * Base for the comments sheet; injection assumes this is an AllCommentsSheetFragment.
 */
public abstract class Hilt_AllCommentsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, BaseViewModel> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    /**
     * This is set together with the wrapper. getContext reads it to decide whether the wrapper is
     * returned once the host context is gone.
     */
    public boolean disableContextWrapper;
    /**
     * The field is volatile so a manager built on one thread is seen fully by threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * This is set before the fields are filled, so the second onAttach overload skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so a later onAttach(Activity) has a wrapper to
        // check against.
        ensureContextWrapper();
        // Injection happens once per instance, whichever onAttach overload arrives first.
        if (!injected) {
            injected = true;
            // Both casts must hold: the component is an AllCommentsSheetComponent and a
            // StoreContactHolder, or this throws ClassCastException.
            StoreContactComponent component = ((StoreContactHolder) (AllCommentsSheetComponent) generatedComponent()).component;
            ((AllCommentsSheetFragment) this).languageWords = component.getLanguageWords();
            ((AllCommentsSheetFragment) this).languageSharedPreference = component.getLanguagePreferences();
            ((AllCommentsSheetFragment) this).appSettings = component.getAppSettingEntry();
            ((AllCommentsSheetFragment) this).feedbackSettings = component.getAppSettingEntry();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A mismatch means the fragment outlived its activity; the check fails rather than keep a
        // stale context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The same four fields as onAttach(Context) are filled, and only if that overload has
            // not run first.
            StoreContactComponent component = ((StoreContactHolder) (AllCommentsSheetComponent) generatedComponent()).component;
            ((AllCommentsSheetFragment) this).languageWords = component.getLanguageWords();
            ((AllCommentsSheetFragment) this).languageSharedPreference = component.getLanguagePreferences();
            ((AllCommentsSheetFragment) this).appSettings = component.getAppSettingEntry();
            ((AllCommentsSheetFragment) this).feedbackSettings = component.getAppSettingEntry();
        }
    }

    /**
     * The wrapper is built once and reused for the fragment's lifetime.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // The wrapper is made from the host context at first use. Later calls keep this first
            // wrapper, even when the sheet is shown again.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so the manager is built at most once.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the flag allows the wrapper.
        if (super.getContext() == null) {
            if (!this.disableContextWrapper) {
                return null;
            }
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, so the sheet's view models are created through
        // ViewModelFactoryHelper.
        return ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
