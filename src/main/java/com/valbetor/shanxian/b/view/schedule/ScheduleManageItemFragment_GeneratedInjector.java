/*
 * Declares the call a component uses to inject ScheduleManageItemFragment's fields.
 */
package com.valbetor.shanxian.b.view.schedule;

public interface ScheduleManageItemFragment_GeneratedInjector {
  void injectScheduleManageItemFragment(ScheduleManageItemFragment scheduleManageItemFragment);
}
