/*
 * Declares the one method that injects dependencies into a given MsgInteractionFragment.
 */
package com.valbetor.shanxian.im.view.interaction;

public interface MsgInteractionFragment_GeneratedInjector {
  void injectMsgInteractionFragment(MsgInteractionFragment msgInteractionFragment);
}
