/*
 * Declares the call a component uses to inject ScheduleWeekSetting's fields.
 */
package com.valbetor.shanxian.b.view.schedule;

public interface ScheduleWeekSetting_GeneratedInjector {
  void injectScheduleWeekSetting(ScheduleWeekSetting scheduleWeekSetting);
}
