/*
 * Caches view models by class: the first request builds one by reflection, and later requests
 * return that instance whatever host they pass.
 */
package com.zenlerex.appuiframe.frame.core;

import android.content.Context;

import com.zenlerex.appuiframe.frame.viewmodel.AbsViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds view models through their (Context) constructor, one instance per class for its host.
 */
public class ViewModelFactory {
    private final Map<Class<?>, AbsViewModel> mViewModels = new HashMap<>();

    public static ViewModelFactory newInstance() {
        return new ViewModelFactory();
    }

    @SuppressWarnings("unchecked")
    public <VM extends AbsViewModel> VM get(Context host, Class<VM> clazz) {
        AbsViewModel vm = mViewModels.get(clazz);
        if (vm == null) {
            try {
                // Needs a public constructor taking exactly a Context; getConstructor finds public
                // constructors only.
                vm = clazz.getConstructor(Context.class).newInstance(host);
            } catch (Exception e) {
                // Any reflection failure, such as a missing constructor or an exception thrown
                // inside it, is wrapped with the class name.
                throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
            }
            mViewModels.put(clazz, vm);
        }
        // The cast holds because each class key maps only to an instance created from that class.
        return (VM) vm;
    }
}
