/*
 * Declares the single method that injects dependencies into an SxPublishOrganizeFragmentV2.
 */
package com.valbetor.common.ui.organize.publish;

public interface SxPublishOrganizeFragmentV2_GeneratedInjector {
  void injectSxPublishOrganizeFragmentV2(SxPublishOrganizeFragmentV2 sxPublishOrganizeFragmentV2);
}
