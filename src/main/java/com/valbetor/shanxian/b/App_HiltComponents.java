/*
 * Sets up the app's dependency-injection tree as Dagger components, subcomponents and small
 * builder-binding modules, all nested in one holder class. SingletonC is the root.
 * ActivityRetainedC and ServiceC sit under it, ActivityC and ViewModelC under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A component becomes
 * a parent by installing a module whose subcomponents attribute names the child, and that module
 * binds the child's Builder to a Hilt builder interface. At runtime Hilt's component managers walk
 * down the tree by reading those builders through the entry-point interfaces each parent
 * implements, so a child can only be built once its parent exists.
 */
package com.valbetor.shanxian.b;

import com.valbetor.common.ui.coupon.SxCouponDetailFragment_GeneratedInjector;
import com.valbetor.common.ui.organize.SxFragmentOrganizeDetail_GeneratedInjector;
import com.valbetor.common.ui.organize.publish.SxCheckScriptFragment_GeneratedInjector;
import com.valbetor.common.ui.organize.publish.SxPublishOrganizeCheckStoreFragment_GeneratedInjector;
import com.valbetor.common.ui.organize.publish.SxPublishOrganizeFragmentV2_GeneratedInjector;
import com.valbetor.common.ui.report.SxReportFragment_GeneratedInjector;
import com.valbetor.common.ui.script.SxScriptDetailFragment_GeneratedInjector;
import com.valbetor.common.vm.SxCouponsVM_HiltModules;
import com.valbetor.common.vm.SxOrganizeVM_HiltModules;
import com.valbetor.common.vm.SxPublishOrganizeVM_HiltModules;
import com.valbetor.common.vm.SxReportVM_HiltModules;
import com.valbetor.common.vm.SxScriptVM_HiltModules;
import com.valbetor.core.view.NavActivity_GeneratedInjector;
import com.valbetor.shanxian.b.view.bookkeeping.BillAddFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.bookkeeping.BillInfoFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.bookkeeping.BookkeepingCategoryFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.bookkeeping.BookkeepingDetailFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.bookkeeping.BookkeepingStatisticsFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.box.BoxAddFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.box.BoxManageFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.box.BoxShopFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.coupon.CouponAddFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.coupon.CouponListFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.coupon.CouponManageFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.coupon.CouponsRecordFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.employee.CommissionFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.employee.DMScoreFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.employee.EmployeeAddFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.employee.EmployeeBatchFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.employee.EmployeePermissionListFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.employee.EmployeeSalaryFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.employee.EmployeeSettingFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.employee.VManageFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.login.CompleteInfoFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.login.LoginBindFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.login.LoginFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.login.LoginVerifyFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.MainActivity_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.home.HomeListFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.personal.PersonalFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.script.ScriptLibStoreFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.script.ScriptLibTotalFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.script.ScriptUploadListFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.script.price.PricePreviewFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.script.price.PriceScheduleContentFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.script.price.PriceScheduleFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.script.price.PriceScheduleItemFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.main.script.price.PriceScriptListFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.member.FundDetailItemFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.member.FundingDetailFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.member.PlayedScriptFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.member.VipAddFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.member.VipManageFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.schedule.ScheduleFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.schedule.ScheduleHostFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.schedule.ScheduleItemFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.schedule.ScheduleManageItemFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.schedule.ScheduleWeekSetting_GeneratedInjector;
import com.valbetor.shanxian.b.view.script.ScriptRoleAddFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.script.ScriptShopFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.script.ScriptUploadFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.setting.ReceiverFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.setting.SettingNotifyFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.splash.SplashActivity_GeneratedInjector;
import com.valbetor.shanxian.b.view.store.StoreAddFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.store.StoreFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.store.StoreSettingFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.transaction.BankBranchFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.transaction.BankListFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.transaction.BankSettingFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.transaction.OrderDetailFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.transaction.OrderListFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.transaction.WithdrawFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.transaction.WithdrawGoFragment_GeneratedInjector;
import com.valbetor.shanxian.b.view.transaction.WithdrawRecordFragment_GeneratedInjector;
import com.valbetor.shanxian.b.vm.BOrganizeVM_HiltModules;
import com.valbetor.shanxian.b.vm.BankVM_HiltModules;
import com.valbetor.shanxian.b.vm.BookkeepingVM_HiltModules;
import com.valbetor.shanxian.b.vm.BoxManageVM_HiltModules;
import com.valbetor.shanxian.b.vm.CommissionVM_HiltModules;
import com.valbetor.shanxian.b.vm.CouponVM_HiltModules;
import com.valbetor.shanxian.b.vm.DMManageVM_HiltModules;
import com.valbetor.shanxian.b.vm.LoginVM_HiltModules;
import com.valbetor.shanxian.b.vm.MemberVM_HiltModules;
import com.valbetor.shanxian.b.vm.NotifySettingVM_HiltModules;
import com.valbetor.shanxian.b.vm.OrderVM_HiltModules;
import com.valbetor.shanxian.b.vm.PersonalVM_HiltModules;
import com.valbetor.shanxian.b.vm.ScheduleVM_HiltModules;
import com.valbetor.shanxian.b.vm.ScriptUploadVM_HiltModules;
import com.valbetor.shanxian.b.vm.ScriptVM_HiltModules;
import com.valbetor.shanxian.b.vm.SetPriceVM_HiltModules;
import com.valbetor.shanxian.b.vm.StaffVM_HiltModules;
import com.valbetor.shanxian.b.vm.StoreVM_HiltModules;
import com.valbetor.shanxian.b.vm.VManageVM_HiltModules;
import com.valbetor.shanxian.b.vm.WithdrawVM_HiltModules;
import com.valbetor.shanxian.im.view.fragment.CreateGroupFragment_GeneratedInjector;
import com.valbetor.shanxian.im.view.interaction.MsgInteractionFragment_GeneratedInjector;
import com.valbetor.shanxian.im.view.notify.SxNotifyFragment_GeneratedInjector;
import com.valbetor.shanxian.im.vm.InteractionVM_HiltModules;
import com.valbetor.shanxian.im.vm.SxNotifyVM_HiltModules;
import com.valbetor.shanxian.map.view.SelectCityActivity_GeneratedInjector;
import com.valbetor.shanxian.map.vm.LocationVM_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds no state of its own. All behaviour lives in the nested types, which Dagger reads from
 * their annotations.
 */
public final class App_HiltComponents {
  /**
   * Private, so the holder is never instantiated and only its static nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed by SingletonC, so the subcomponents attribute makes ActivityRetainedC a direct child
   * of the root and lets the root create ActivityRetainedC.Builder.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Has no body: Dagger supplies the ActivityRetainedC.Builder it can already create, exposed
     * under the generic ActivityRetainedComponentBuilder type that the retained-component manager
     * reaches through the entry point on SingletonC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed by SingletonC, so ServiceC is a child of the root rather than of any activity
   * component, and services never see activity- or fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Publishes the concrete ServiceC.Builder as ServiceComponentBuilder, which
     * ServiceComponentManager obtains through the ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC that survives configuration changes, so anything scoped here outlives a
   * recreated activity. Its two builder modules make both ActivityC and ViewModelC its children.
   * Each KeyModule contributes its view model's key at this level, and ViewModelC lists the
   * BindsModule for the same view models in the same order, so change both lists together when
   * adding or removing one. The LifecycleModule backs the ActivityRetainedLifecycleEntryPoint this
   * class implements.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BOrganizeVM_HiltModules.KeyModule.class,
          BankVM_HiltModules.KeyModule.class,
          BookkeepingVM_HiltModules.KeyModule.class,
          BoxManageVM_HiltModules.KeyModule.class,
          CommissionVM_HiltModules.KeyModule.class,
          CouponVM_HiltModules.KeyModule.class,
          DMManageVM_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InteractionVM_HiltModules.KeyModule.class,
          LocationVM_HiltModules.KeyModule.class,
          LoginVM_HiltModules.KeyModule.class,
          MemberVM_HiltModules.KeyModule.class,
          NotifySettingVM_HiltModules.KeyModule.class,
          OrderVM_HiltModules.KeyModule.class,
          PersonalVM_HiltModules.KeyModule.class,
          ScheduleVM_HiltModules.KeyModule.class,
          ScriptUploadVM_HiltModules.KeyModule.class,
          ScriptVM_HiltModules.KeyModule.class,
          SetPriceVM_HiltModules.KeyModule.class,
          StaffVM_HiltModules.KeyModule.class,
          StoreVM_HiltModules.KeyModule.class,
          SxCouponsVM_HiltModules.KeyModule.class,
          SxNotifyVM_HiltModules.KeyModule.class,
          SxOrganizeVM_HiltModules.KeyModule.class,
          SxPublishOrganizeVM_HiltModules.KeyModule.class,
          SxReportVM_HiltModules.KeyModule.class,
          SxScriptVM_HiltModules.KeyModule.class,
          VManageVM_HiltModules.KeyModule.class,
          WithdrawVM_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. ActivityRetainedCBuilderModule binds it so Hilt can request
    // it without knowing this concrete type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Declares no modules and implements no injector interface, so a service receives nothing
   * through this component beyond what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Bound by ServiceCBuilderModule, so ServiceComponentManager can build a ServiceC from the
     * root component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Built under ActivityRetainedC, so an activity sees retained and singleton bindings in addition
   * to its own. The four injector supertypes are how NavActivity, MainActivity, SplashActivity and
   * SelectCityActivity receive members, and any activity injected here needs its injector listed.
   * The Fragment and View builder modules make FragmentC and ViewC its children. The two activity
   * modules, with DefaultViewModelFactories.ActivityEntryPoint, supply the activity's ViewModel
   * factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements NavActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SelectCityActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager reads this builder through the ActivityComponentBuilderEntryPoint
    // on ActivityRetainedC, so an activity component can be created only after the retained
    // component exists.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, not by ActivityC, so the subcomponents attribute places
   * ActivityC one level below the retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, the type reachable through
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, which makes ViewModelC a sibling of ActivityC. A view
   * model therefore gets only retained and singleton bindings, never activity- or fragment-scoped
   * ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory request a ViewModelComponentBuilder and build a fresh ViewModelC
     * for each view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule contributes the binding that produces its view model inside this component.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule backs the ViewModelFactoriesEntryPoint this
   * class implements. The list matches the KeyModule list on ActivityRetainedC, view model for
   * view model.
   */
  @Subcomponent(
      modules = {
          BOrganizeVM_HiltModules.BindsModule.class,
          BankVM_HiltModules.BindsModule.class,
          BookkeepingVM_HiltModules.BindsModule.class,
          BoxManageVM_HiltModules.BindsModule.class,
          CommissionVM_HiltModules.BindsModule.class,
          CouponVM_HiltModules.BindsModule.class,
          DMManageVM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InteractionVM_HiltModules.BindsModule.class,
          LocationVM_HiltModules.BindsModule.class,
          LoginVM_HiltModules.BindsModule.class,
          MemberVM_HiltModules.BindsModule.class,
          NotifySettingVM_HiltModules.BindsModule.class,
          OrderVM_HiltModules.BindsModule.class,
          PersonalVM_HiltModules.BindsModule.class,
          ScheduleVM_HiltModules.BindsModule.class,
          ScriptUploadVM_HiltModules.BindsModule.class,
          ScriptVM_HiltModules.BindsModule.class,
          SetPriceVM_HiltModules.BindsModule.class,
          StaffVM_HiltModules.BindsModule.class,
          StoreVM_HiltModules.BindsModule.class,
          SxCouponsVM_HiltModules.BindsModule.class,
          SxNotifyVM_HiltModules.BindsModule.class,
          SxOrganizeVM_HiltModules.BindsModule.class,
          SxPublishOrganizeVM_HiltModules.BindsModule.class,
          SxReportVM_HiltModules.BindsModule.class,
          SxScriptVM_HiltModules.BindsModule.class,
          VManageVM_HiltModules.BindsModule.class,
          WithdrawVM_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Obtained through ViewModelCBuilderModule. Its parent is ActivityRetainedC, so each
    // ViewModelC lives under the retained component rather than under any activity.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, which places FragmentC beneath the activity so fragments can receive
   * activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager fetches this through the FragmentComponentBuilderEntryPoint on
     * ActivityC, so a fragment's component is built from its host activity's component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC as well, so ViewC hangs under the activity rather than under a
   * fragment, and views built through it see no fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this binding through the ViewComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Each injector supertype lets one fragment class receive members from this component, so any
   * fragment injected here needs its injector listed. The only module,
   * ViewWithFragmentCBuilderModule, makes ViewWithFragmentC its child.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments their view model factory. Because
   * FragmentC sits under ActivityC, a fragment sees fragment, activity, retained and singleton
   * bindings.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements SxCouponDetailFragment_GeneratedInjector,
      SxFragmentOrganizeDetail_GeneratedInjector,
      SxCheckScriptFragment_GeneratedInjector,
      SxPublishOrganizeCheckStoreFragment_GeneratedInjector,
      SxPublishOrganizeFragmentV2_GeneratedInjector,
      SxReportFragment_GeneratedInjector,
      SxScriptDetailFragment_GeneratedInjector,
      BillAddFragment_GeneratedInjector,
      BillInfoFragment_GeneratedInjector,
      BookkeepingCategoryFragment_GeneratedInjector,
      BookkeepingDetailFragment_GeneratedInjector,
      BookkeepingStatisticsFragment_GeneratedInjector,
      BoxAddFragment_GeneratedInjector,
      BoxManageFragment_GeneratedInjector,
      BoxShopFragment_GeneratedInjector,
      CouponAddFragment_GeneratedInjector,
      CouponListFragment_GeneratedInjector,
      CouponManageFragment_GeneratedInjector,
      CouponsRecordFragment_GeneratedInjector,
      CommissionFragment_GeneratedInjector,
      DMScoreFragment_GeneratedInjector,
      EmployeeAddFragment_GeneratedInjector,
      EmployeeBatchFragment_GeneratedInjector,
      EmployeePermissionListFragment_GeneratedInjector,
      EmployeeSalaryFragment_GeneratedInjector,
      EmployeeSettingFragment_GeneratedInjector,
      VManageFragment_GeneratedInjector,
      CompleteInfoFragment_GeneratedInjector,
      LoginBindFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      LoginVerifyFragment_GeneratedInjector,
      HomeListFragment_GeneratedInjector,
      PersonalFragment_GeneratedInjector,
      ScriptLibStoreFragment_GeneratedInjector,
      ScriptLibTotalFragment_GeneratedInjector,
      ScriptUploadListFragment_GeneratedInjector,
      PricePreviewFragment_GeneratedInjector,
      PriceScheduleContentFragment_GeneratedInjector,
      PriceScheduleFragment_GeneratedInjector,
      PriceScheduleItemFragment_GeneratedInjector,
      PriceScriptListFragment_GeneratedInjector,
      FundDetailItemFragment_GeneratedInjector,
      FundingDetailFragment_GeneratedInjector,
      PlayedScriptFragment_GeneratedInjector,
      VipAddFragment_GeneratedInjector,
      VipManageFragment_GeneratedInjector,
      ScheduleFragment_GeneratedInjector,
      ScheduleHostFragment_GeneratedInjector,
      ScheduleItemFragment_GeneratedInjector,
      ScheduleManageItemFragment_GeneratedInjector,
      ScheduleWeekSetting_GeneratedInjector,
      ScriptRoleAddFragment_GeneratedInjector,
      ScriptShopFragment_GeneratedInjector,
      ScriptUploadFragment_GeneratedInjector,
      ReceiverFragment_GeneratedInjector,
      SettingNotifyFragment_GeneratedInjector,
      StoreAddFragment_GeneratedInjector,
      StoreFragment_GeneratedInjector,
      StoreSettingFragment_GeneratedInjector,
      BankBranchFragment_GeneratedInjector,
      BankListFragment_GeneratedInjector,
      BankSettingFragment_GeneratedInjector,
      OrderDetailFragment_GeneratedInjector,
      OrderListFragment_GeneratedInjector,
      WithdrawFragment_GeneratedInjector,
      WithdrawGoFragment_GeneratedInjector,
      WithdrawRecordFragment_GeneratedInjector,
      CreateGroupFragment_GeneratedInjector,
      MsgInteractionFragment_GeneratedInjector,
      SxNotifyFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Handed to FragmentComponentManager as a FragmentComponentBuilder via FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed by FragmentC, so ViewWithFragmentC is the only component here whose parent is a
   * fragment component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager reaches this through the ViewWithFragmentComponentBuilderEntryPoint on
     * FragmentC when a view is created inside a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf of the fragment branch. It declares no modules and implements no injector, so it only
   * passes on bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Built through ViewWithFragmentCBuilderModule, so each instance depends on an existing
     * FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf of the activity branch. With no modules and no injector interfaces, a view built here can
   * use only bindings from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound by ViewCBuilderModule as ViewComponentBuilder. Like every Builder here it adds no
     * methods to the Hilt interface it extends.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
