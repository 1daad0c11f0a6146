/*
 * Declares the call a component uses to inject ScheduleHostFragment's fields.
 */
package com.valbetor.shanxian.b.view.schedule;

public interface ScheduleHostFragment_GeneratedInjector {
  void injectScheduleHostFragment(ScheduleHostFragment scheduleHostFragment);
}
