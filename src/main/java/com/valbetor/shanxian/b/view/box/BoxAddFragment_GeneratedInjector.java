/*
 * Declares the one call the fragment component uses to inject a BoxAddFragment.
 */
package com.valbetor.shanxian.b.view.box;

public interface BoxAddFragment_GeneratedInjector {
  void injectBoxAddFragment(BoxAddFragment boxAddFragment);
}
