/*
 * Declares the single method through which dependencies are injected into an
 * SxPublishOrganizeCheckStoreFragment.
 */
package com.valbetor.common.ui.organize.publish;

public interface SxPublishOrganizeCheckStoreFragment_GeneratedInjector {
  void injectSxPublishOrganizeCheckStoreFragment(
      SxPublishOrganizeCheckStoreFragment sxPublishOrganizeCheckStoreFragment);
}
