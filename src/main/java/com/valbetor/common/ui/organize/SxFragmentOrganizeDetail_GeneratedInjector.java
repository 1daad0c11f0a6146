/*
 * Declares the single method that injects dependencies into an SxFragmentOrganizeDetail.
 */
package com.valbetor.common.ui.organize;

public interface SxFragmentOrganizeDetail_GeneratedInjector {
  void injectSxFragmentOrganizeDetail(SxFragmentOrganizeDetail sxFragmentOrganizeDetail);
}
