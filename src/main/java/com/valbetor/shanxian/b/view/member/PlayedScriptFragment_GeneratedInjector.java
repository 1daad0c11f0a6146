/*
 * Declares the single method used to inject PlayedScriptFragment members.
 */
package com.valbetor.shanxian.b.view.member;

public interface PlayedScriptFragment_GeneratedInjector {
  void injectPlayedScriptFragment(PlayedScriptFragment playedScriptFragment);
}
