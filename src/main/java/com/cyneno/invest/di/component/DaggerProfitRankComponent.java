/*
 * Supplies a ProfitRankActivity with its presenter through the base activity's injector. The
 * single ProfitRankModule is either passed to the Builder or, if omitted, constructed by build(),
 * which lets create() work without arguments. Each inject call goes through
 * injectProfitRankActivity and asks the module's provider for a presenter again; the component
 * stores only the module.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.di.module.ProfitRankModule;
import com.cyneno.invest.di.module.ProfitRankModule_ProvidesProfitRankModuleFactory;
import com.cyneno.invest.mvp.ui.activity.ProfitRankActivity;

import dagger.internal.Preconditions;

public final class DaggerProfitRankComponent implements ProfitRankComponent {
  private final ProfitRankModule profitRankModule;

  private DaggerProfitRankComponent(ProfitRankModule profitRankModuleParam) {
    this.profitRankModule = profitRankModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ProfitRankComponent create() {
    return new Builder().build();
  }

  private ProfitRankActivity injectProfitRankActivity(ProfitRankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance,
        ProfitRankModule_ProvidesProfitRankModuleFactory.providesProfitRankModule(profitRankModule));
    return instance;
  }

  @Override
  public void inject(ProfitRankActivity activity) {
    injectProfitRankActivity(activity);
  }

  public static final class Builder {
    private ProfitRankModule profitRankModule;

    private Builder() {
    }

    public ProfitRankComponent build() {
      if (profitRankModule == null) {
        this.profitRankModule = new ProfitRankModule();
      }
      return new DaggerProfitRankComponent(profitRankModule);
    }

    public Builder profitRankModule(ProfitRankModule profitRankModule) {
      // A null module is refused here with a NullPointerException, so the default in build()
      // applies only when this setter is never called.
      Preconditions.checkNotNull(profitRankModule);
      this.profitRankModule = profitRankModule;
      return this;
    }
  }
}
