/*
 * Supplies the Context held by an AppModule as a provider value, and throws NullPointerException
 * rather than return null.
 */
package app.alarm;

import android.content.Context;

import internal.Provider;
import di.AppModule;

public final class ContextProvider implements Provider {

    public final AppModule appModule;

    public ContextProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.appModule.context;

        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        return context;
    }
}
