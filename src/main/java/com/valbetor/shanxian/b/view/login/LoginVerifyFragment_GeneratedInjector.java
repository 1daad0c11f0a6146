package com.valbetor.shanxian.b.view.login;

public interface LoginVerifyFragment_GeneratedInjector {
  void injectLoginVerifyFragment(LoginVerifyFragment loginVerifyFragment);
}
