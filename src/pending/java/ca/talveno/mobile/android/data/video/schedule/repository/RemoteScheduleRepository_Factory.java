package ca.talveno.mobile.android.data.video.schedule.repository;

import ca.talveno.mobile.android.data.api.schedule.ScheduleService;

import injection.InstanceFactory;

import providers.InstanceProvider;

/**
 * Builds RemoteScheduleRepository instances by asking the provider for a ScheduleService each
 * time.
 */
public final class RemoteScheduleRepository_Factory implements InstanceFactory<RemoteScheduleRepository> {
  private final InstanceProvider<ScheduleService> scheduleServiceProvider;

  public RemoteScheduleRepository_Factory(InstanceProvider<ScheduleService> scheduleServiceProvider) {
    this.scheduleServiceProvider = scheduleServiceProvider;
  }

  @Override
  public RemoteScheduleRepository get() {
    // Calls the provider on every get, so each call may receive a different service and always
    // returns a new repository.
    return newInstance(scheduleServiceProvider.get());
  }

  public static RemoteScheduleRepository_Factory create(
      InstanceProvider<ScheduleService> scheduleServiceProvider) {
    return new RemoteScheduleRepository_Factory(scheduleServiceProvider);
  }

  /**
   * Builds a repository directly from a given service, with no provider involved.
   */
  public static RemoteScheduleRepository newInstance(ScheduleService scheduleService) {
    return new RemoteScheduleRepository(scheduleService);
  }
}
