/*
 * Fills a FollowFragment with its presenter, two layout managers, an item decoration, two data
 * lists and two adapters, all taken from a FollowModule and a LayoutManagerModule. The Builder
 * defaults the FollowModule but requires the LayoutManagerModule, and build() throws if it is
 * missing. Every inject call invokes the modules' provides methods again, so nothing here is
 * cached between fragments or between calls.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.di.module.FollowModule;
import com.cyneno.invest.di.module.FollowModule_ProvidesFollowAdapterFactory;
import com.cyneno.invest.di.module.FollowModule_ProvidesFollowDataFactory;
import com.cyneno.invest.di.module.FollowModule_ProvidesFollowModuleFactory;
import com.cyneno.invest.di.module.FollowModule_ProvidesWisAdapterFactory;
import com.cyneno.invest.di.module.FollowModule_ProvidesWiseDataFactory;
import com.cyneno.invest.di.module.LayoutManagerModule;
import com.cyneno.invest.di.module.LayoutManagerModule_ProvidesHoriItemDecorationFactory;
import com.cyneno.invest.di.module.LayoutManagerModule_ProvidesHorizontalLinearLayoutManagerFactory;
import com.cyneno.invest.di.module.LayoutManagerModule_ProvidesLinearLayoutManagerFactory;
import com.cyneno.invest.mvp.ui.adapter.FollowAdapter;
import com.cyneno.invest.mvp.ui.adapter.FollowWiseAdapter;
import com.cyneno.invest.mvp.ui.fragment.FollowFragment;
import com.cyneno.invest.mvp.ui.fragment.FollowFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFollowComponent implements FollowComponent {
  private FollowModule followModule;

  private LayoutManagerModule layoutManagerModule;

  private DaggerFollowComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * There is no create() shortcut here, because the LayoutManagerModule has no default and must be
   * set on the builder.
   */
  public static Builder builder() {
    return new Builder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.followModule = builder.followModule;
    this.layoutManagerModule = builder.layoutManagerModule;
  }

  @Override
  public void inject(FollowFragment followFragment) {
    injectFollowFragment(followFragment);
  }

  /**
   * Feeds the adapter a list from its own providesFollowData call, separate from the call that
   * fills the fragment's listFollow field.
   */
  private FollowAdapter getFollowAdapter() {
    return FollowModule_ProvidesFollowAdapterFactory.providesFollowAdapter(followModule, FollowModule_ProvidesFollowDataFactory.providesFollowData(followModule));
  }

  /**
   * Same pattern for the second adapter, paired with a list from its own providesWiseData call.
   */
  private FollowWiseAdapter getFollowWiseAdapter() {
    return FollowModule_ProvidesWisAdapterFactory.providesWisAdapter(followModule, FollowModule_ProvidesWiseDataFactory.providesWiseData(followModule));
  }

  private FollowFragment injectFollowFragment(FollowFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, FollowModule_ProvidesFollowModuleFactory.providesFollowModule(followModule));
    // The layout managers and the decoration come from the layout module; every other field is
    // supplied by FollowModule.
    FollowFragment_MembersInjector.injectHorManager(instance, LayoutManagerModule_ProvidesHorizontalLinearLayoutManagerFactory.providesHorizontalLinearLayoutManager(layoutManagerModule));
    FollowFragment_MembersInjector.injectVerManager(instance, LayoutManagerModule_ProvidesLinearLayoutManagerFactory.providesLinearLayoutManager(layoutManagerModule));
    FollowFragment_MembersInjector.injectHorItemDecor(instance, LayoutManagerModule_ProvidesHoriItemDecorationFactory.providesHoriItemDecoration(layoutManagerModule));
    // The adapters injected below call these provides methods again, so a field and its adapter
    // share one list only if the module returns the same instance each time.
    FollowFragment_MembersInjector.injectListWise(instance, FollowModule_ProvidesWiseDataFactory.providesWiseData(followModule));
    FollowFragment_MembersInjector.injectListFollow(instance, FollowModule_ProvidesFollowDataFactory.providesFollowData(followModule));
    FollowFragment_MembersInjector.injectFollowAdapter(instance, getFollowAdapter());
    FollowFragment_MembersInjector.injectWiseAdapter(instance, getFollowWiseAdapter());
    return instance;
  }

  public static final class Builder {
    private FollowModule followModule;

    private LayoutManagerModule layoutManagerModule;

    private Builder() {}

    public FollowComponent build() {
      if (followModule == null) {
        this.followModule = new FollowModule();
      }
      if (layoutManagerModule == null) {
        // Thrown when layoutManagerModule(...) was not called, naming the module's canonical
        // class.
        throw new IllegalStateException(LayoutManagerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowComponent(this);
    }

    public Builder followModule(FollowModule followModule) {
      // Null is rejected here, so build() can rely on a non-null module whenever one was supplied.
      this.followModule = Preconditions.checkNotNull(followModule);
      return this;
    }

    public Builder layoutManagerModule(LayoutManagerModule layoutManagerModule) {
      this.layoutManagerModule = Preconditions.checkNotNull(layoutManagerModule);
      return this;
    }
  }
}
