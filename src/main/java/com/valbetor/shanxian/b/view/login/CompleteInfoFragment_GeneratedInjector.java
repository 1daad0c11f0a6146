package com.valbetor.shanxian.b.view.login;

public interface CompleteInfoFragment_GeneratedInjector {
  void injectCompleteInfoFragment(CompleteInfoFragment completeInfoFragment);
}
