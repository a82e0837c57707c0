package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.RegisterLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RegisterLoginPresenter by delegating to
 * RegisterLoginModule.providesRegisterLoginModule. The module reference given to the constructor
 * is held for every later get().
 */
public final class RegisterLoginModule_ProvidesRegisterLoginModuleFactory implements Factory<RegisterLoginPresenter> {
    private final RegisterLoginModule module;

    public RegisterLoginModule_ProvidesRegisterLoginModuleFactory(RegisterLoginModule module) {
        this.module = module;
    }

    @Override
    public RegisterLoginPresenter get() {
        return providesRegisterLoginModule(module);
    }

    public static RegisterLoginModule_ProvidesRegisterLoginModuleFactory create(RegisterLoginModule module) {
        return new RegisterLoginModule_ProvidesRegisterLoginModuleFactory(module);
    }

    /**
     * Static, so callers can obtain the presenter without a factory instance. The module's result
     * goes through Preconditions.checkNotNull with the null message before it is returned.
     */
    public static RegisterLoginPresenter providesRegisterLoginModule(RegisterLoginModule module) {
        RegisterLoginPresenter registerLoginPresenter = module.providesRegisterLoginModule();

        Preconditions.checkNotNull(registerLoginPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return registerLoginPresenter;
    }
}
