/*
 * A component implements this to inject dependencies into a SettingNotifyFragment.
 */
package com.valbetor.shanxian.b.view.setting;

public interface SettingNotifyFragment_GeneratedInjector {
  void injectSettingNotifyFragment(SettingNotifyFragment settingNotifyFragment);
}
