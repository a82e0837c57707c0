/*
 * Declares the injection method that DaggerMarkerKComponent implements for a MarketKFragment.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;

public interface MarkerKComponent {
  void inject(MarketKFragment fragment);
}
