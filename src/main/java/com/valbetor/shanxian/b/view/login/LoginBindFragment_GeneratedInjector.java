package com.valbetor.shanxian.b.view.login;

public interface LoginBindFragment_GeneratedInjector {
  void injectLoginBindFragment(LoginBindFragment loginBindFragment);
}
