/*
 * Exposes RegisterLoginModule.providesJson as a Dagger Factory. Every get() runs the module method
 * again and returns a new empty JSONObject built by the module.
 */
package com.cyneno.invest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.json.JSONObject;

public final class RegisterLoginModule_ProvidesJsonFactory implements Factory<JSONObject> {
  private final RegisterLoginModule module;

  public RegisterLoginModule_ProvidesJsonFactory(RegisterLoginModule module) {
    this.module = module;
  }

  public static RegisterLoginModule_ProvidesJsonFactory create(RegisterLoginModule module) {
    return new RegisterLoginModule_ProvidesJsonFactory(module);
  }

  public static JSONObject providesJson(RegisterLoginModule module) {
    JSONObject object = module.providesJson();
    // Throws NullPointerException with the message below when the module returns null.
    Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }

  @Override
  public JSONObject get() {
    return providesJson(module);
  }
}
