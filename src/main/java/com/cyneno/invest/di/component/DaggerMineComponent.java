/*
 * Injects a MineFragment's presenter, obtained from a MineModule that the Builder creates when
 * none is supplied. Because the module is optional, create() is the same as builder().build().
 * inject runs injectMineFragment, which asks the module for a presenter on each call and sets it
 * through the base fragment's injector.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.di.module.MineModule;
import com.cyneno.invest.di.module.MineModule_ProvicesMineModuleFactory;
import com.cyneno.invest.mvp.ui.fragment.MineFragment;

import dagger.internal.Preconditions;

public final class DaggerMineComponent implements MineComponent {
  private final MineModule mineModule;

  private DaggerMineComponent(MineModule mineModuleParam) {
    this.mineModule = mineModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MineComponent create() {
    return new Builder().build();
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance,
        MineModule_ProvicesMineModuleFactory.ProvicesMineModule(mineModule));
    return instance;
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  public static final class Builder {
    private MineModule mineModule;

    private Builder() {
    }

    public MineComponent build() {
      // With no module set, a default MineModule is made, so build() needs no prior setter call.
      if (mineModule == null) {
        this.mineModule = new MineModule();
      }
      return new DaggerMineComponent(mineModule);
    }

    public Builder mineModule(MineModule mineModule) {
      Preconditions.checkNotNull(mineModule);
      this.mineModule = mineModule;
      return this;
    }
  }
}
