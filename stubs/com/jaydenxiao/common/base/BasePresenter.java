/*
 * Working replacement of the MVP base presenter of the com.jaydenxiao.common library, which no
 * registry serves: written from what this app calls.
 */
package com.jaydenxiao.common.base;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds the view and the model that setVM hands in, and the context of the screen.
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }

    /**
     * A new instance of the index-th type argument of owner's generic superclass, or null when
     * the superclass is raw.
     */
    @SuppressWarnings("unchecked")
    static <X> X newTypeArgument(Object owner, int index) {
        Type type = owner.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
            return ((Class<X>) argument).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
