/*
 * View contract; useEventBus decides whether the base classes register with the event bus.
 */
package com.cyneno.invest.app.base;

/**
 * BaseView接口
 */

public interface IView {

    boolean useEventBus();
}
