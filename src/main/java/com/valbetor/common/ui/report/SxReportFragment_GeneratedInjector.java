/*
 * Declares the single method that injects dependencies into an SxReportFragment.
 */
package com.valbetor.common.ui.report;

public interface SxReportFragment_GeneratedInjector {
  void injectSxReportFragment(SxReportFragment sxReportFragment);
}
