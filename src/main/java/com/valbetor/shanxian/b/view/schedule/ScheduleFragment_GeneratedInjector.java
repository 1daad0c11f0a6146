/*
 * Declares the call a component uses to inject ScheduleFragment's fields.
 */
package com.valbetor.shanxian.b.view.schedule;

public interface ScheduleFragment_GeneratedInjector {
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
