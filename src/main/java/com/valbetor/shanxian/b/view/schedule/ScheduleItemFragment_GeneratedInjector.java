/*
 * Declares the call a component uses to inject ScheduleItemFragment's fields.
 */
package com.valbetor.shanxian.b.view.schedule;

public interface ScheduleItemFragment_GeneratedInjector {
  void injectScheduleItemFragment(ScheduleItemFragment scheduleItemFragment);
}
