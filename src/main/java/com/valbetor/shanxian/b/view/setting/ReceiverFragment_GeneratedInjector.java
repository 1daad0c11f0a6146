/*
 * A component implements this to inject dependencies into a ReceiverFragment.
 */
package com.valbetor.shanxian.b.view.setting;

public interface ReceiverFragment_GeneratedInjector {
  void injectReceiverFragment(ReceiverFragment receiverFragment);
}
