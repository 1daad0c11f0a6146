/*
 * Single method through which the component injects a DMScoreFragment.
 */
package com.valbetor.shanxian.b.view.employee;

public interface DMScoreFragment_GeneratedInjector {
  void injectDMScoreFragment(DMScoreFragment dMScoreFragment);
}
