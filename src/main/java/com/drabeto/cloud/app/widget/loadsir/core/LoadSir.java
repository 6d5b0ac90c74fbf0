/*
 * Keeps one default LoadSir per process, created lazily, whose Builder holds the callbacks, a list
 * of targets and an optional default callback class. register walks that target list in order and
 * takes the first target equal to the given object. That target swaps the view for a LoadLayout,
 * and a LoadService is built over the layout from the same builder. Builder.commit replaces the
 * default instance's builder, while Builder.build creates a separate LoadSir.
 */
package com.drabeto.cloud.app.widget.loadsir.core;

import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.target.ActivityTarget;
import com.drabeto.cloud.app.widget.loadsir.target.ITarget;
import com.drabeto.cloud.app.widget.loadsir.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an Activity's content or a View in a LoadLayout and hands back its LoadService. The
 * default instance knows the callbacks given through beginBuilder()...commit().
 */
public class LoadSir {
    /**
     * Declared volatile so that threads which skip the synchronized block in getDefault still see
     * a fully constructed instance. The null check inside the lock stops two threads from both
     * creating one.
     */
    private static volatile LoadSir loadSir;
    private Builder builder;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    private LoadSir() {
        this.builder = new Builder();
    }

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Both shorter overloads pass null for the missing listener and convertor. A service made
     * without a convertor throws when showWithConvertor is called.
     */
    public LoadService register(Object target) {
        return register(target, null, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        ITarget targetContext = null;
        // Targets are matched with equals in list order, so the two built-in targets are tried
        // before any added through addTargetContext. The first match wins, and no match throws
        // IllegalArgumentException.
        for (ITarget t : builder.getTargetContextList()) {
            if (t.equals(target)) {
                targetContext = t;
                break;
            }
        }
        if (targetContext == null) {
            throw new IllegalArgumentException("No LoadSir target for " + target);
        }
        LoadLayout loadLayout = targetContext.replaceView(target, onReloadListener);
        return new LoadService<>(convertor, loadLayout, builder);
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private final List<ITarget> targetContextList = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        /**
         * Every builder starts with an ActivityTarget and a ViewTarget, so a builder without
         * addTargetContext calls still has these two targets.
         */
        public Builder() {
            targetContextList.add(new ActivityTarget());
            targetContextList.add(new ViewTarget());
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addTargetContext(ITarget targetContext) {
            targetContextList.add(targetContext);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        List<ITarget> getTargetContextList() {
            return targetContextList;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        Class<? extends Callback> getDefaultCallback() {
            return defaultCallback;
        }

        /**
         * Only the default instance's builder is swapped. Services registered earlier keep the
         * callbacks and layout they were set up with.
         */
        public void commit() {
            getDefault().setBuilder(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
