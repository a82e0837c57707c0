/*
 * Fills a RegisterLoginActivity's presenter field from a RegisterLoginModule. The Builder takes an
 * optional module; build() creates one when it is absent, and create() is shorthand for that
 * default path. inject forwards to injectRegisterLoginActivity, which calls the module's provider
 * on every injection and hands the result to the base activity's injector. Injecting the same
 * activity twice therefore makes a second provider call.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.di.module.RegisterLoginModule;
import com.cyneno.invest.di.module.RegisterLoginModule_ProvidesRegisterLoginModuleFactory;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;

import dagger.internal.Preconditions;

public final class DaggerRegisterLoginComponent implements RegisterLoginComponent {
  private final RegisterLoginModule registerLoginModule;

  private DaggerRegisterLoginComponent(RegisterLoginModule registerLoginModuleParam) {
    this.registerLoginModule = registerLoginModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RegisterLoginComponent create() {
    return new Builder().build();
  }

  private RegisterLoginActivity injectRegisterLoginActivity(RegisterLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance,
        RegisterLoginModule_ProvidesRegisterLoginModuleFactory.providesRegisterLoginModule(registerLoginModule));
    return instance;
  }

  @Override
  public void inject(RegisterLoginActivity registerLoginActivity) {
    injectRegisterLoginActivity(registerLoginActivity);
  }

  public static final class Builder {
    private RegisterLoginModule registerLoginModule;

    private Builder() {
    }

    public RegisterLoginComponent build() {
      // Only an unset module falls back to a new RegisterLoginModule; a module set earlier through
      // the setter is kept as is.
      if (registerLoginModule == null) {
        this.registerLoginModule = new RegisterLoginModule();
      }
      return new DaggerRegisterLoginComponent(registerLoginModule);
    }

    public Builder registerLoginModule(RegisterLoginModule registerLoginModule) {
      Preconditions.checkNotNull(registerLoginModule);
      this.registerLoginModule = registerLoginModule;
      return this;
    }
  }
}
