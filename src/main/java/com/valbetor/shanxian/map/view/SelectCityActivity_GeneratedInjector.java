/*
 * Declares the one method that injects dependencies into a SelectCityActivity.
 */
package com.valbetor.shanxian.map.view;

/**
 * "自动植入的代码"
 */
public interface SelectCityActivity_GeneratedInjector {
  void injectSelectCityActivity(SelectCityActivity selectCityActivity);
}
