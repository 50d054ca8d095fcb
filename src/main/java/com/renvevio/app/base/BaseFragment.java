package com.renvevio.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's fragments: inflates the binding named by VB and hands it to onInitView. lazyLoad runs the first
 * time the fragment becomes visible (resumed, not hidden, and the current page of a pager), onShow on every later
 * showing and onHidden when it stops being visible. Satellites read {@code binding} and {@code context}, so both are
 * public.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public FragmentActivity context;

    private boolean loaded;

    private boolean visible;

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    public abstract void lazyLoad();

    public void onShow() {
    }

    public void onHidden() {
    }

    @Override
    public void onAttach(@NonNull Context attached) {
        super.onAttach(attached);
        context = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visible = false;
    }

    private void dispatchVisible(boolean nowVisible) {
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (!nowVisible) {
            onHidden();
        } else if (!loaded) {
            loaded = true;
            lazyLoad();
        } else {
            onShow();
        }
    }

    /** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class given as VB. */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateBinding(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        Type type = owner.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            owner = owner.getSuperclass();
            type = owner.getGenericSuperclass();
        }
        return (VB) BaseAdapter.inflate((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0],
                inflater, parent);
    }
}
