package com.cyneno.invest.di.module;

import dagger.internal.b_2;
import dagger.internal.c_2;

import org.json.JSONObject;

/**
 * Each get() returns a new, empty JSONObject, so whatever one caller puts into it never reaches
 * another caller.
 */
public final class RegisterLoginModule_ProvidesJsonFactory implements b_2<JSONObject> {
  private final RegisterLoginModule module;

  public RegisterLoginModule_ProvidesJsonFactory(RegisterLoginModule module) {
    this.module = module;
  }

  public static RegisterLoginModule_ProvidesJsonFactory create(RegisterLoginModule module) {
    return new RegisterLoginModule_ProvidesJsonFactory(module);
  }

  public static JSONObject providesJson(RegisterLoginModule module) {
    JSONObject object = module.providesJson();
    c_2.a(object, "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }

  @Override
  public JSONObject get() {
    return providesJson(module);
  }
}
