package com.valbetor.shanxian.b.view.main.home;

public interface HomeListFragment_GeneratedInjector {
  void injectHomeListFragment(HomeListFragment homeListFragment);
}
