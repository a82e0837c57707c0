/*
 * Supplies an IntegralMallActivity with its presenter, obtained from an IntegralMallModule. The
 * Builder accepts an optional module, and build() creates a default one when none was given, so
 * create() needs no setup. The presenter is requested from the module on each inject call, with no
 * caching in this class.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.di.module.IntegralMallModule;
import com.cyneno.invest.di.module.IntegralMallModule_ProvidesIntegralMallModuleFactory;
import com.cyneno.invest.mvp.ui.activity.IntegralMallActivity;

import dagger.internal.Preconditions;

public final class DaggerIntegralMallComponent implements IntegralMallComponent {
  private IntegralMallModule integralMallModule;

  private DaggerIntegralMallComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build(), relying on the default module.
   */
  public static IntegralMallComponent create() {
    return DaggerIntegralMallComponent.builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.integralMallModule = builder.integralMallModule;
  }

  @Override
  public void inject(IntegralMallActivity integralMallActivity) {
    injectIntegralMallActivity(integralMallActivity);
  }

  private IntegralMallActivity injectIntegralMallActivity(IntegralMallActivity instance) {
    // The presenter field belongs to the base activity, so it is set through the base injector
    // rather than one for IntegralMallActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, IntegralMallModule_ProvidesIntegralMallModuleFactory.providesIntegralMallModule(integralMallModule));
    return instance;
  }

  public static final class Builder {
    private IntegralMallModule integralMallModule;

    private Builder() {}

    public IntegralMallComponent build() {
      if (integralMallModule == null) {
        this.integralMallModule = new IntegralMallModule();
      }
      return new DaggerIntegralMallComponent(this);
    }

    public Builder integralMallModule(IntegralMallModule integralMallModule) {
      // Rejects null at once; leaving this setter uncalled is how to get the default module.
      this.integralMallModule = Preconditions.checkNotNull(integralMallModule);
      return this;
    }
  }
}
