/*
 * Wires a BackPwdActivity's presenter from a BackPwdModule. The Builder takes an optional module,
 * build() supplies a default one, and inject() asks the module for a presenter and stores it
 * through the base activity injector. Nothing is cached here, so each inject call gets whatever
 * the module's provides method returns at that moment.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.di.module.BackPwdModule;
import com.cyneno.invest.di.module.BackPwdModule_ProvicesBackPwdModuleFactory;
import com.cyneno.invest.mvp.ui.activity.BackPwdActivity;

import dagger.internal.Preconditions;

public final class DaggerBackPwdComponent implements BackPwdComponent {
  private BackPwdModule backPwdModule;

  private DaggerBackPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Works without setup because the only module has a default; it is the same as
   * builder().build().
   */
  public static BackPwdComponent create() {
    return DaggerBackPwdComponent.builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.backPwdModule = builder.backPwdModule;
  }

  @Override
  public void inject(BackPwdActivity backPwdActivity) {
    injectBackPwdActivity(backPwdActivity);
  }

  private BackPwdActivity injectBackPwdActivity(BackPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, BackPwdModule_ProvicesBackPwdModuleFactory.ProvicesBackPwdModule(backPwdModule));
    return instance;
  }

  public static final class Builder {
    private BackPwdModule backPwdModule;

    private Builder() {}

    public BackPwdComponent build() {
      if (backPwdModule == null) {
        this.backPwdModule = new BackPwdModule();
      }
      return new DaggerBackPwdComponent(this);
    }

    public Builder backPwdModule(BackPwdModule backPwdModule) {
      // Passing null throws at once rather than at build time.
      this.backPwdModule = Preconditions.checkNotNull(backPwdModule);
      return this;
    }
  }
}
