/*
 * Wires the app's dependency graph: one application-wide component hands out per-activity-retained
 * scopes, and those in turn hand out activity, fragment, view, view-model and service scopes, each
 * child keeping references to the parents it was built from. Data moves down this chain. The
 * application context module sits on the root, repositories live as one cached instance per
 * retained scope, and view models are built on demand from those repositories by two id-keyed
 * switching providers. The order of use is fixed: the root Builder needs the context module before
 * build(). Activity and fragment scopes are built from their parents' builders.
 */
package com.valbetor.shanxian.b;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valbetor.common.repository.SxCouponsRepository;
import com.valbetor.common.repository.SxOrganizeRepository;
import com.valbetor.common.repository.SxPublishOrganizeRepository;
import com.valbetor.common.repository.SxReportRepository;
import com.valbetor.common.repository.SxScriptRepository;
import com.valbetor.common.ui.coupon.SxCouponDetailFragment;
import com.valbetor.common.ui.organize.SxFragmentOrganizeDetail;
import com.valbetor.common.ui.organize.publish.SxCheckScriptFragment;
import com.valbetor.common.ui.organize.publish.SxPublishOrganizeCheckStoreFragment;
import com.valbetor.common.ui.organize.publish.SxPublishOrganizeFragmentV2;
import com.valbetor.common.ui.report.SxReportFragment;
import com.valbetor.common.ui.script.SxScriptDetailFragment;
import com.valbetor.common.vm.SxCouponsVM;
import com.valbetor.common.vm.SxCouponsVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.common.vm.SxOrganizeVM;
import com.valbetor.common.vm.SxOrganizeVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.common.vm.SxPublishOrganizeVM;
import com.valbetor.common.vm.SxPublishOrganizeVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.common.vm.SxReportVM;
import com.valbetor.common.vm.SxReportVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.common.vm.SxScriptVM;
import com.valbetor.common.vm.SxScriptVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.core.view.NavActivity;
import com.valbetor.shanxian.b.repository.BOrganizeRepository;
import com.valbetor.shanxian.b.repository.BankRepository;
import com.valbetor.shanxian.b.repository.BookkeepingRepository;
import com.valbetor.shanxian.b.repository.BoxManageRepository;
import com.valbetor.shanxian.b.repository.CommissionRepository;
import com.valbetor.shanxian.b.repository.CouponRepository;
import com.valbetor.shanxian.b.repository.DMRepository;
import com.valbetor.shanxian.b.repository.LoginRepository;
import com.valbetor.shanxian.b.repository.MemberRepository;
import com.valbetor.shanxian.b.repository.NotifySettingRepository;
import com.valbetor.shanxian.b.repository.OrderRepository;
import com.valbetor.shanxian.b.repository.PersonalRepository;
import com.valbetor.shanxian.b.repository.ScheduleRepository;
import com.valbetor.shanxian.b.repository.ScriptRepository;
import com.valbetor.shanxian.b.repository.ScriptUploadRepository;
import com.valbetor.shanxian.b.repository.SetPriceRepository;
import com.valbetor.shanxian.b.repository.StaffRepository;
import com.valbetor.shanxian.b.repository.StoreRepository;
import com.valbetor.shanxian.b.repository.UploadRepository;
import com.valbetor.shanxian.b.repository.VManageRepository;
import com.valbetor.shanxian.b.repository.WithdrawRepository;
import com.valbetor.shanxian.b.view.bookkeeping.BillAddFragment;
import com.valbetor.shanxian.b.view.bookkeeping.BillInfoFragment;
import com.valbetor.shanxian.b.view.bookkeeping.BookkeepingCategoryFragment;
import com.valbetor.shanxian.b.view.bookkeeping.BookkeepingDetailFragment;
import com.valbetor.shanxian.b.view.bookkeeping.BookkeepingStatisticsFragment;
import com.valbetor.shanxian.b.view.box.BoxAddFragment;
import com.valbetor.shanxian.b.view.box.BoxManageFragment;
import com.valbetor.shanxian.b.view.box.BoxShopFragment;
import com.valbetor.shanxian.b.view.coupon.CouponAddFragment;
import com.valbetor.shanxian.b.view.coupon.CouponListFragment;
import com.valbetor.shanxian.b.view.coupon.CouponManageFragment;
import com.valbetor.shanxian.b.view.coupon.CouponsRecordFragment;
import com.valbetor.shanxian.b.view.employee.CommissionFragment;
import com.valbetor.shanxian.b.view.employee.DMScoreFragment;
import com.valbetor.shanxian.b.view.employee.EmployeeAddFragment;
import com.valbetor.shanxian.b.view.employee.EmployeeBatchFragment;
import com.valbetor.shanxian.b.view.employee.EmployeePermissionListFragment;
import com.valbetor.shanxian.b.view.employee.EmployeeSalaryFragment;
import com.valbetor.shanxian.b.view.employee.EmployeeSettingFragment;
import com.valbetor.shanxian.b.view.employee.VManageFragment;
import com.valbetor.shanxian.b.view.login.CompleteInfoFragment;
import com.valbetor.shanxian.b.view.login.LoginBindFragment;
import com.valbetor.shanxian.b.view.login.LoginFragment;
import com.valbetor.shanxian.b.view.login.LoginVerifyFragment;
import com.valbetor.shanxian.b.view.main.MainActivity;
import com.valbetor.shanxian.b.view.main.home.HomeListFragment;
import com.valbetor.shanxian.b.view.main.personal.PersonalFragment;
import com.valbetor.shanxian.b.view.main.script.ScriptLibStoreFragment;
import com.valbetor.shanxian.b.view.main.script.ScriptLibTotalFragment;
import com.valbetor.shanxian.b.view.main.script.ScriptUploadListFragment;
import com.valbetor.shanxian.b.view.main.script.price.PricePreviewFragment;
import com.valbetor.shanxian.b.view.main.script.price.PriceScheduleContentFragment;
import com.valbetor.shanxian.b.view.main.script.price.PriceScheduleFragment;
import com.valbetor.shanxian.b.view.main.script.price.PriceScheduleItemFragment;
import com.valbetor.shanxian.b.view.main.script.price.PriceScriptListFragment;
import com.valbetor.shanxian.b.view.member.FundDetailItemFragment;
import com.valbetor.shanxian.b.view.member.FundingDetailFragment;
import com.valbetor.shanxian.b.view.member.PlayedScriptFragment;
import com.valbetor.shanxian.b.view.member.VipAddFragment;
import com.valbetor.shanxian.b.view.member.VipManageFragment;
import com.valbetor.shanxian.b.view.schedule.ScheduleFragment;
import com.valbetor.shanxian.b.view.schedule.ScheduleHostFragment;
import com.valbetor.shanxian.b.view.schedule.ScheduleItemFragment;
import com.valbetor.shanxian.b.view.schedule.ScheduleManageItemFragment;
import com.valbetor.shanxian.b.view.schedule.ScheduleWeekSetting;
import com.valbetor.shanxian.b.view.script.ScriptRoleAddFragment;
import com.valbetor.shanxian.b.view.script.ScriptShopFragment;
import com.valbetor.shanxian.b.view.script.ScriptUploadFragment;
import com.valbetor.shanxian.b.view.setting.ReceiverFragment;
import com.valbetor.shanxian.b.view.setting.SettingNotifyFragment;
import com.valbetor.shanxian.b.view.splash.SplashActivity;
import com.valbetor.shanxian.b.view.store.StoreAddFragment;
import com.valbetor.shanxian.b.view.store.StoreFragment;
import com.valbetor.shanxian.b.view.store.StoreSettingFragment;
import com.valbetor.shanxian.b.view.transaction.BankBranchFragment;
import com.valbetor.shanxian.b.view.transaction.BankListFragment;
import com.valbetor.shanxian.b.view.transaction.BankSettingFragment;
import com.valbetor.shanxian.b.view.transaction.OrderDetailFragment;
import com.valbetor.shanxian.b.view.transaction.OrderListFragment;
import com.valbetor.shanxian.b.view.transaction.WithdrawFragment;
import com.valbetor.shanxian.b.view.transaction.WithdrawGoFragment;
import com.valbetor.shanxian.b.view.transaction.WithdrawRecordFragment;
import com.valbetor.shanxian.b.vm.BOrganizeVM;
import com.valbetor.shanxian.b.vm.BOrganizeVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.BankVM;
import com.valbetor.shanxian.b.vm.BankVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.BookkeepingVM;
import com.valbetor.shanxian.b.vm.BookkeepingVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.BoxManageVM;
import com.valbetor.shanxian.b.vm.BoxManageVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.CommissionVM;
import com.valbetor.shanxian.b.vm.CommissionVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.CouponVM;
import com.valbetor.shanxian.b.vm.CouponVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.DMManageVM;
import com.valbetor.shanxian.b.vm.DMManageVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.LoginVM;
import com.valbetor.shanxian.b.vm.LoginVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.MemberVM;
import com.valbetor.shanxian.b.vm.MemberVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.NotifySettingVM;
import com.valbetor.shanxian.b.vm.NotifySettingVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.OrderVM;
import com.valbetor.shanxian.b.vm.OrderVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.PersonalVM;
import com.valbetor.shanxian.b.vm.PersonalVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.ScheduleVM;
import com.valbetor.shanxian.b.vm.ScheduleVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.ScriptUploadVM;
import com.valbetor.shanxian.b.vm.ScriptUploadVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.ScriptVM;
import com.valbetor.shanxian.b.vm.ScriptVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.SetPriceVM;
import com.valbetor.shanxian.b.vm.SetPriceVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.StaffVM;
import com.valbetor.shanxian.b.vm.StaffVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.StoreVM;
import com.valbetor.shanxian.b.vm.StoreVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.VManageVM;
import com.valbetor.shanxian.b.vm.VManageVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.b.vm.WithdrawVM;
import com.valbetor.shanxian.b.vm.WithdrawVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.im.repository.IMRepository;
import com.valbetor.shanxian.im.view.fragment.CreateGroupFragment;
import com.valbetor.shanxian.im.view.interaction.MsgInteractionFragment;
import com.valbetor.shanxian.im.view.notify.SxNotifyFragment;
import com.valbetor.shanxian.im.vm.InteractionVM;
import com.valbetor.shanxian.im.vm.InteractionVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.im.vm.SxNotifyVM;
import com.valbetor.shanxian.im.vm.SxNotifyVM_HiltModules_KeyModule_ProvideFactory;
import com.valbetor.shanxian.map.view.SelectCityActivity;
import com.valbetor.shanxian.map.vm.LocationVM;
import com.valbetor.shanxian.map.vm.LocationVM_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree; every nested builder and implementation receives this instance so
 * that any scope can reach applicationContextModule.
 */
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  /**
   * The only state the root owns; read by the activity scope when it builds the view-model factory
   * and by the view-model switch for the LocationVM case.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self-reference handed to child builders, so every scope built from here shares this exact root
   * and its context module.
   */
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Private: instances come only from Builder.build(), which has already rejected a missing
   * module, so this field is never null.
   */
  private DaggerApp_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Entry point for constructing the root; call applicationContextModule(...) on the result before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * An empty set means no module contributed a value for the fragment getContext flag, so Hilt
   * applies its default for that behaviour.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Assigns nothing to the App instance; the body is empty, so the application object receives no
   * members from this component.
   */
  @Override
  public void injectApp(App app) {
  }

  /**
   * Each call returns a fresh builder, and each build() on it yields a separate
   * ActivityRetainedCImpl with its own cached repositories.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * A new builder per call; services get their own scope, which holds only this root.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Collects the root's single required module; a Builder is meant for one build, though nothing
   * here stops build() from running twice and creating two independent roots.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null immediately through checkNotNull, so a null module fails here rather than later
     * inside build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }


    /**
     * Accepts the module only to check it is non-null; the argument is not stored, so calling this
     * has no effect on the component that build() returns.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Precondition: applicationContextModule(...) must have been called first; otherwise
     * checkBuilderRequirement fails with an IllegalStateException naming ApplicationContextModule.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Builds a view scope nested under a fragment scope; it carries the whole parent chain (root,
   * retained, activity, fragment) so the new scope can reach each of them.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Set by view(...) and required by build(); stays null until then.
     */
    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Null is rejected here; the builder returns itself so calls can be chained before build().
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails with an IllegalStateException if view(...) was never called, so a view scope is never
     * created without its view.
     */
    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View scope tied to a fragment; it stores only its parents, and the view passed to its
   * constructor is not kept in any field.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View argument is required by the builder but not retained, so the scope holds no
     * reference to the view after construction.
     */
    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }

  }

  /**
   * Builds a fragment scope from an activity scope; the fragment itself is the only input it needs
   * beyond the parent chain.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is rejected at once; the fragment is kept only until build() passes it to
     * FragmentCImpl.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Fails with an IllegalStateException when fragment(...) was not called; otherwise creates a
     * new FragmentCImpl for that fragment.
     */
    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment scope: the inject methods below are entry points for each fragment screen, and the
   * two overrides at the end delegate view-model creation to the activity and open nested view
   * scopes.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The Fragment argument is not stored; only the parent chain is kept, so the scope does not
     * hold the fragment after construction.
     */
    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Like every inject method in this class, the body is empty, so the fragment gets no fields
     * assigned here; changing that requires adding assignments inside the matching method.
     */
    @Override
    public void injectBankBranchFragment(BankBranchFragment bankBranchFragment) {
    }

    @Override
    public void injectBankListFragment(BankListFragment bankListFragment) {
    }

    @Override
    public void injectBankSettingFragment(BankSettingFragment bankSettingFragment) {
    }

    @Override
    public void injectBillAddFragment(BillAddFragment billAddFragment) {
    }

    @Override
    public void injectBillInfoFragment(BillInfoFragment billInfoFragment) {
    }

    @Override
    public void injectBookkeepingCategoryFragment(
        BookkeepingCategoryFragment bookkeepingCategoryFragment) {
    }

    @Override
    public void injectBookkeepingDetailFragment(BookkeepingDetailFragment bookkeepingDetailFragment) {
    }

    @Override
    public void injectBookkeepingStatisticsFragment(
        BookkeepingStatisticsFragment bookkeepingStatisticsFragment) {
    }

    @Override
    public void injectBoxAddFragment(BoxAddFragment boxAddFragment) {
    }

    @Override
    public void injectBoxManageFragment(BoxManageFragment boxManageFragment) {
    }

    @Override
    public void injectBoxShopFragment(BoxShopFragment boxShopFragment) {
    }

    @Override
    public void injectCommissionFragment(CommissionFragment commissionFragment) {
    }

    @Override
    public void injectCompleteInfoFragment(CompleteInfoFragment completeInfoFragment) {
    }

    @Override
    public void injectCouponAddFragment(CouponAddFragment couponAddFragment) {
    }

    @Override
    public void injectCouponListFragment(CouponListFragment couponListFragment) {
    }

    @Override
    public void injectCouponManageFragment(CouponManageFragment couponManageFragment) {
    }

    @Override
    public void injectCouponsRecordFragment(CouponsRecordFragment couponsRecordFragment) {
    }

    @Override
    public void injectCreateGroupFragment(CreateGroupFragment createGroupFragment) {
    }

    @Override
    public void injectDMScoreFragment(DMScoreFragment dMScoreFragment) {
    }

    @Override
    public void injectEmployeeAddFragment(EmployeeAddFragment employeeAddFragment) {
    }

    @Override
    public void injectEmployeeBatchFragment(EmployeeBatchFragment employeeBatchFragment) {
    }

    @Override
    public void injectEmployeePermissionListFragment(
        EmployeePermissionListFragment employeePermissionListFragment) {
    }

    @Override
    public void injectEmployeeSalaryFragment(EmployeeSalaryFragment employeeSalaryFragment) {
    }

    @Override
    public void injectEmployeeSettingFragment(EmployeeSettingFragment employeeSettingFragment) {
    }

    @Override
    public void injectFundDetailItemFragment(FundDetailItemFragment fundDetailItemFragment) {
    }

    @Override
    public void injectFundingDetailFragment(FundingDetailFragment fundingDetailFragment) {
    }

    @Override
    public void injectHomeListFragment(HomeListFragment homeListFragment) {
    }

    @Override
    public void injectLoginBindFragment(LoginBindFragment loginBindFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectLoginVerifyFragment(LoginVerifyFragment loginVerifyFragment) {
    }

    @Override
    public void injectMsgInteractionFragment(MsgInteractionFragment msgInteractionFragment) {
    }

    @Override
    public void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment) {
    }

    @Override
    public void injectOrderListFragment(OrderListFragment orderListFragment) {
    }

    @Override
    public void injectPersonalFragment(PersonalFragment personalFragment) {
    }

    @Override
    public void injectPlayedScriptFragment(PlayedScriptFragment playedScriptFragment) {
    }

    @Override
    public void injectPricePreviewFragment(PricePreviewFragment pricePreviewFragment) {
    }

    @Override
    public void injectPriceScheduleContentFragment(
        PriceScheduleContentFragment priceScheduleContentFragment) {
    }

    @Override
    public void injectPriceScheduleFragment(PriceScheduleFragment priceScheduleFragment) {
    }

    @Override
    public void injectPriceScheduleItemFragment(PriceScheduleItemFragment priceScheduleItemFragment) {
    }

    @Override
    public void injectPriceScriptListFragment(PriceScriptListFragment priceScriptListFragment) {
    }

    @Override
    public void injectReceiverFragment(ReceiverFragment receiverFragment) {
    }

    @Override
    public void injectScheduleFragment(ScheduleFragment scheduleFragment) {
    }

    @Override
    public void injectScheduleHostFragment(ScheduleHostFragment scheduleHostFragment) {
    }

    @Override
    public void injectScheduleItemFragment(ScheduleItemFragment scheduleItemFragment) {
    }

    @Override
    public void injectScheduleManageItemFragment(
        ScheduleManageItemFragment scheduleManageItemFragment) {
    }

    @Override
    public void injectScheduleWeekSetting(ScheduleWeekSetting scheduleWeekSetting) {
    }

    @Override
    public void injectScriptLibStoreFragment(ScriptLibStoreFragment scriptLibStoreFragment) {
    }

    @Override
    public void injectScriptLibTotalFragment(ScriptLibTotalFragment scriptLibTotalFragment) {
    }

    @Override
    public void injectScriptRoleAddFragment(ScriptRoleAddFragment scriptRoleAddFragment) {
    }

    @Override
    public void injectScriptShopFragment(ScriptShopFragment scriptShopFragment) {
    }

    @Override
    public void injectScriptUploadFragment(ScriptUploadFragment scriptUploadFragment) {
    }

    @Override
    public void injectScriptUploadListFragment(ScriptUploadListFragment scriptUploadListFragment) {
    }

    @Override
    public void injectSettingNotifyFragment(SettingNotifyFragment settingNotifyFragment) {
    }

    @Override
    public void injectStoreAddFragment(StoreAddFragment storeAddFragment) {
    }

    @Override
    public void injectStoreFragment(StoreFragment storeFragment) {
    }

    @Override
    public void injectStoreSettingFragment(StoreSettingFragment storeSettingFragment) {
    }

    @Override
    public void injectSxCheckScriptFragment(SxCheckScriptFragment sxCheckScriptFragment) {
    }

    @Override
    public void injectSxCouponDetailFragment(SxCouponDetailFragment sxCouponDetailFragment) {
    }

    @Override
    public void injectSxFragmentOrganizeDetail(SxFragmentOrganizeDetail sxFragmentOrganizeDetail) {
    }

    @Override
    public void injectSxNotifyFragment(SxNotifyFragment sxNotifyFragment) {
    }

    @Override
    public void injectSxPublishOrganizeCheckStoreFragment(
        SxPublishOrganizeCheckStoreFragment sxPublishOrganizeCheckStoreFragment) {
    }

    @Override
    public void injectSxPublishOrganizeFragmentV2(
        SxPublishOrganizeFragmentV2 sxPublishOrganizeFragmentV2) {
    }

    @Override
    public void injectSxReportFragment(SxReportFragment sxReportFragment) {
    }

    @Override
    public void injectSxScriptDetailFragment(SxScriptDetailFragment sxScriptDetailFragment) {
    }

    @Override
    public void injectVManageFragment(VManageFragment vManageFragment) {
    }

    @Override
    public void injectVipAddFragment(VipAddFragment vipAddFragment) {
    }

    @Override
    public void injectVipManageFragment(VipManageFragment vipManageFragment) {
    }

    @Override
    public void injectWithdrawFragment(WithdrawFragment withdrawFragment) {
    }

    @Override
    public void injectWithdrawGoFragment(WithdrawGoFragment withdrawGoFragment) {
    }

    @Override
    public void injectWithdrawRecordFragment(WithdrawRecordFragment withdrawRecordFragment) {
    }

    /**
     * Fragment-level view models come from the same factory as the enclosing activity, so a
     * fragment and its activity see the same set of view-model keys and the same retained
     * repositories.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment scope down so a view scope created from it can reach the fragment as
     * well as the activity and retained scopes.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builds a view scope directly under an activity, without a fragment parent, for views hosted
   * straight in an activity.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Assigned by view(...); build() refuses to proceed while it is still null.
     */
    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is rejected here rather than at build time; returns this for chaining.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails with an IllegalStateException if view(...) was skipped, then creates a scope holding
     * only the parent chain.
     */
    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Activity-hosted view scope; like the fragment-hosted one, it keeps its parents but not the
   * view it was built for.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builds an activity scope from a retained scope; several activity scopes built from the same
   * retained scope share that scope's repositories.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is rejected at once; the activity is held only until build() runs.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails with an IllegalStateException when activity(...) was not called, so every
     * ActivityCImpl is tied to a real activity at creation.
     */
    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity scope: it supplies the view-model factory, the set of known view-model keys, and
   * builders for fragment and view scopes beneath it.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity argument is not stored; the scope keeps only the root and the retained scope.
     */
    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: the activity receives no fields from here; the same holds for the other activity
     * inject methods below.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectNavActivity(NavActivity navActivity) {
    }

    @Override
    public void injectSelectCityActivity(SelectCityActivity selectCityActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    /**
     * Assembles the view-model factory from three parts: the Application taken from the root's
     * context module, the 28 key strings from getViewModelKeys(), and a new ViewModelCBuilder
     * bound to the retained scope. Example: when LoginVM is requested, its class name is among the
     * keys, so a ViewModelC is built through that builder and the LoginVM provider is looked up in
     * its map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Each key must equal a key in ViewModelCImpl.getHiltViewModelMap(); a view model whose key is
     * missing here is not recognised by the factory even if the map has a provider for it.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Presized for 28 entries, one per view model; adding a view model means adding its key here
      // and raising this count so it stays equal to the number of add calls.
      return SetBuilder.<String>newSetBuilder(28).add(BOrganizeVM_HiltModules_KeyModule_ProvideFactory.provide()).add(BankVM_HiltModules_KeyModule_ProvideFactory.provide()).add(BookkeepingVM_HiltModules_KeyModule_ProvideFactory.provide()).add(BoxManageVM_HiltModules_KeyModule_ProvideFactory.provide()).add(CommissionVM_HiltModules_KeyModule_ProvideFactory.provide()).add(CouponVM_HiltModules_KeyModule_ProvideFactory.provide()).add(DMManageVM_HiltModules_KeyModule_ProvideFactory.provide()).add(InteractionVM_HiltModules_KeyModule_ProvideFactory.provide()).add(LocationVM_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginVM_HiltModules_KeyModule_ProvideFactory.provide()).add(MemberVM_HiltModules_KeyModule_ProvideFactory.provide()).add(NotifySettingVM_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderVM_HiltModules_KeyModule_ProvideFactory.provide()).add(PersonalVM_HiltModules_KeyModule_ProvideFactory.provide()).add(ScheduleVM_HiltModules_KeyModule_ProvideFactory.provide()).add(ScriptUploadVM_HiltModules_KeyModule_ProvideFactory.provide()).add(ScriptVM_HiltModules_KeyModule_ProvideFactory.provide()).add(SetPriceVM_HiltModules_KeyModule_ProvideFactory.provide()).add(StaffVM_HiltModules_KeyModule_ProvideFactory.provide()).add(StoreVM_HiltModules_KeyModule_ProvideFactory.provide()).add(SxCouponsVM_HiltModules_KeyModule_ProvideFactory.provide()).add(SxNotifyVM_HiltModules_KeyModule_ProvideFactory.provide()).add(SxOrganizeVM_HiltModules_KeyModule_ProvideFactory.provide()).add(SxPublishOrganizeVM_HiltModules_KeyModule_ProvideFactory.provide()).add(SxReportVM_HiltModules_KeyModule_ProvideFactory.provide()).add(SxScriptVM_HiltModules_KeyModule_ProvideFactory.provide()).add(VManageVM_HiltModules_KeyModule_ProvideFactory.provide()).add(WithdrawVM_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Each call makes a new builder bound to the retained scope, so view models built through it
     * use the retained scope's repositories rather than any activity-only state.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Passes this activity scope down, so fragment scopes reach the activity's view-model factory
     * through activityCImpl.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views built from here get the activity and retained scopes but no fragment, which is the
     * difference from viewWithFragmentComponentBuilder.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Builds a view-model scope; it depends on the retained scope and not on an activity, so the
   * view models it creates can outlive a single activity instance.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A SavedStateHandle is mandatory; null is rejected here, and build() rejects a builder on
     * which this was never called.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Fails with an IllegalStateException when no handle was set; otherwise creates a new
     * ViewModelCImpl with its own provider fields.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * View-model scope: 28 provider fields, each a switching provider with a fixed id, are exposed
   * by class name through getHiltViewModelMap().
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Set once in initialize(); the ids given there decide which constructor each provider's get()
     * runs.
     */
    private Provider<BOrganizeVM> bOrganizeVMProvider;

    private Provider<BankVM> bankVMProvider;

    private Provider<BookkeepingVM> bookkeepingVMProvider;

    private Provider<BoxManageVM> boxManageVMProvider;

    private Provider<CommissionVM> commissionVMProvider;

    private Provider<CouponVM> couponVMProvider;

    private Provider<DMManageVM> dMManageVMProvider;

    private Provider<InteractionVM> interactionVMProvider;

    private Provider<LocationVM> locationVMProvider;

    private Provider<LoginVM> loginVMProvider;

    private Provider<MemberVM> memberVMProvider;

    private Provider<NotifySettingVM> notifySettingVMProvider;

    private Provider<OrderVM> orderVMProvider;

    private Provider<PersonalVM> personalVMProvider;

    private Provider<ScheduleVM> scheduleVMProvider;

    private Provider<ScriptUploadVM> scriptUploadVMProvider;

    private Provider<ScriptVM> scriptVMProvider;

    private Provider<SetPriceVM> setPriceVMProvider;

    private Provider<StaffVM> staffVMProvider;

    private Provider<StoreVM> storeVMProvider;

    private Provider<SxCouponsVM> sxCouponsVMProvider;

    private Provider<SxNotifyVM> sxNotifyVMProvider;

    private Provider<SxOrganizeVM> sxOrganizeVMProvider;

    private Provider<SxPublishOrganizeVM> sxPublishOrganizeVMProvider;

    private Provider<SxReportVM> sxReportVMProvider;

    private Provider<SxScriptVM> sxScriptVMProvider;

    private Provider<VManageVM> vManageVMProvider;

    private Provider<WithdrawVM> withdrawVMProvider;

    /**
     * initialize() must run before getHiltViewModelMap(), because the map is built from these
     * provider fields and would otherwise hold nulls.
     */
    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The handle is passed through to initialize(), but none of the switch cases below read it,
      // so no view model here receives it in its constructor.
      initialize(savedStateHandleParam);

    }

    /**
     * Provider ids run 0 to 27 in field order; each id must match the case label for the same
     * class in SwitchingProvider.get(), so reordering or inserting a view model means renumbering
     * both sides.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // These providers are not wrapped in DoubleCheck, so each get() constructs a new view model;
      // caching, if any, comes from whoever stores the returned instance.
      this.bOrganizeVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.bankVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookkeepingVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.boxManageVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.commissionVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.couponVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.dMManageVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.interactionVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.locationVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.loginVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.memberVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.notifySettingVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.orderVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.personalVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.scheduleVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.scriptUploadVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.scriptVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.setPriceVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.staffVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.storeVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.sxCouponsVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.sxNotifyVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.sxOrganizeVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.sxPublishOrganizeVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.sxReportVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.sxScriptVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.vManageVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.withdrawVMProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
    }

    /**
     * Maps fully qualified class names to providers; the strings must match the actual class names
     * of the view models, since lookups are made by name. Example:
     * "com.valbetor.common.vm.SxReportVM" maps to sxReportVMProvider, whose id 24 selects case 24.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts let Provider<SpecificVM> values go into a map typed
      // Provider<ViewModel>; the generic types do not line up without them, and the entries still
      // return view-model instances at run time.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(28).put("com.valbetor.shanxian.b.vm.BOrganizeVM", ((Provider) bOrganizeVMProvider)).put("com.valbetor.shanxian.b.vm.BankVM", ((Provider) bankVMProvider)).put("com.valbetor.shanxian.b.vm.BookkeepingVM", ((Provider) bookkeepingVMProvider)).put("com.valbetor.shanxian.b.vm.BoxManageVM", ((Provider) boxManageVMProvider)).put("com.valbetor.shanxian.b.vm.CommissionVM", ((Provider) commissionVMProvider)).put("com.valbetor.shanxian.b.vm.CouponVM", ((Provider) couponVMProvider)).put("com.valbetor.shanxian.b.vm.DMManageVM", ((Provider) dMManageVMProvider)).put("com.valbetor.shanxian.im.vm.InteractionVM", ((Provider) interactionVMProvider)).put("com.valbetor.shanxian.map.vm.LocationVM", ((Provider) locationVMProvider)).put("com.valbetor.shanxian.b.vm.LoginVM", ((Provider) loginVMProvider)).put("com.valbetor.shanxian.b.vm.MemberVM", ((Provider) memberVMProvider)).put("com.valbetor.shanxian.b.vm.NotifySettingVM", ((Provider) notifySettingVMProvider)).put("com.valbetor.shanxian.b.vm.OrderVM", ((Provider) orderVMProvider)).put("com.valbetor.shanxian.b.vm.PersonalVM", ((Provider) personalVMProvider)).put("com.valbetor.shanxian.b.vm.ScheduleVM", ((Provider) scheduleVMProvider)).put("com.valbetor.shanxian.b.vm.ScriptUploadVM", ((Provider) scriptUploadVMProvider)).put("com.valbetor.shanxian.b.vm.ScriptVM", ((Provider) scriptVMProvider)).put("com.valbetor.shanxian.b.vm.SetPriceVM", ((Provider) setPriceVMProvider)).put("com.valbetor.shanxian.b.vm.StaffVM", ((Provider) staffVMProvider)).put("com.valbetor.shanxian.b.vm.StoreVM", ((Provider) storeVMProvider)).put("com.valbetor.common.vm.SxCouponsVM", ((Provider) sxCouponsVMProvider)).put("com.valbetor.shanxian.im.vm.SxNotifyVM", ((Provider) sxNotifyVMProvider)).put("com.valbetor.common.vm.SxOrganizeVM", ((Provider) sxOrganizeVMProvider)).put("com.valbetor.common.vm.SxPublishOrganizeVM", ((Provider) sxPublishOrganizeVMProvider)).put("com.valbetor.common.vm.SxReportVM", ((Provider) sxReportVMProvider)).put("com.valbetor.common.vm.SxScriptVM", ((Provider) sxScriptVMProvider)).put("com.valbetor.shanxian.b.vm.VManageVM", ((Provider) vManageVMProvider)).put("com.valbetor.shanxian.b.vm.WithdrawVM", ((Provider) withdrawVMProvider)).build();
    }

    /**
     * One class serves all 28 view models: instead of a separate factory per type, get()
     * dispatches on the id given at construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; a value outside 0 to 27 reaches the default branch and fails.
       */
      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is sound only while each provider field of type Provider<X> is created
       * with the id whose case constructs an X.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case pulls repositories from the retained scope at call time, so two view models
        // built in the same retained scope receive the same repository instances.
        switch (id) {
          case 0: // com.valbetor.shanxian.b.vm.BOrganizeVM 
          // Id 0 takes one repository from the retained scope, where its provider is cached, so
          // repeated builds share one BOrganizeRepository.
          return (T) new BOrganizeVM(activityRetainedCImpl.bOrganizeRepositoryProvider.get());

          case 1: // com.valbetor.shanxian.b.vm.BankVM 
          return (T) new BankVM(activityRetainedCImpl.bankRepositoryProvider.get());

          case 2: // com.valbetor.shanxian.b.vm.BookkeepingVM 
          return (T) new BookkeepingVM(activityRetainedCImpl.bookkeepingRepositoryProvider.get());

          case 3: // com.valbetor.shanxian.b.vm.BoxManageVM 
          // BoxManageVM takes two repositories; the upload repository here is the same cached
          // instance that LoginVM, ScriptUploadVM and StoreVM receive in the same retained scope.
          return (T) new BoxManageVM(activityRetainedCImpl.boxManageRepositoryProvider.get(), activityRetainedCImpl.uploadRepositoryProvider.get());

          case 4: // com.valbetor.shanxian.b.vm.CommissionVM 
          return (T) new CommissionVM(activityRetainedCImpl.commissionRepositoryProvider.get());

          case 5: // com.valbetor.shanxian.b.vm.CouponVM 
          return (T) new CouponVM(activityRetainedCImpl.couponRepositoryProvider.get());

          case 6: // com.valbetor.shanxian.b.vm.DMManageVM 
          return (T) new DMManageVM(activityRetainedCImpl.dMRepositoryProvider.get());

          case 7: // com.valbetor.shanxian.im.vm.InteractionVM 
          // InteractionVM and SxNotifyVM (case 21) both read iMRepositoryProvider, so they share
          // one IMRepository per retained scope.
          return (T) new InteractionVM(activityRetainedCImpl.iMRepositoryProvider.get());

          case 8: // com.valbetor.shanxian.map.vm.LocationVM 
          // The only case that takes no repository: LocationVM gets the Application from the
          // root's context module, so it is the same for every retained scope.
          return (T) new LocationVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 9: // com.valbetor.shanxian.b.vm.LoginVM 
          // Example trace: key "com.valbetor.shanxian.b.vm.LoginVM" maps to loginVMProvider, id 9,
          // so this case runs; loginRepositoryProvider is the retained scope's id 10 entry, which
          // constructs LoginRepository on the first call and returns that same instance
          // afterwards.
          return (T) new LoginVM(activityRetainedCImpl.loginRepositoryProvider.get(), activityRetainedCImpl.uploadRepositoryProvider.get());

          case 10: // com.valbetor.shanxian.b.vm.MemberVM 
          return (T) new MemberVM(activityRetainedCImpl.memberRepositoryProvider.get());

          case 11: // com.valbetor.shanxian.b.vm.NotifySettingVM 
          return (T) new NotifySettingVM(activityRetainedCImpl.notifySettingRepositoryProvider.get());

          case 12: // com.valbetor.shanxian.b.vm.OrderVM 
          return (T) new OrderVM(activityRetainedCImpl.orderRepositoryProvider.get());

          case 13: // com.valbetor.shanxian.b.vm.PersonalVM 
          return (T) new PersonalVM(activityRetainedCImpl.personalRepositoryProvider.get());

          case 14: // com.valbetor.shanxian.b.vm.ScheduleVM 
          return (T) new ScheduleVM(activityRetainedCImpl.scheduleRepositoryProvider.get());

          case 15: // com.valbetor.shanxian.b.vm.ScriptUploadVM 
          // Uses both the script-upload repository and the shared upload repository; both are
          // cached per retained scope.
          return (T) new ScriptUploadVM(activityRetainedCImpl.scriptUploadRepositoryProvider.get(), activityRetainedCImpl.uploadRepositoryProvider.get());

          case 16: // com.valbetor.shanxian.b.vm.ScriptVM 
          return (T) new ScriptVM(activityRetainedCImpl.scriptRepositoryProvider.get());

          case 17: // com.valbetor.shanxian.b.vm.SetPriceVM 
          return (T) new SetPriceVM(activityRetainedCImpl.setPriceRepositoryProvider.get());

          case 18: // com.valbetor.shanxian.b.vm.StaffVM 
          return (T) new StaffVM(activityRetainedCImpl.staffRepositoryProvider.get());

          case 19: // com.valbetor.shanxian.b.vm.StoreVM 
          // StoreVM also receives the shared UploadRepository, alongside its own StoreRepository.
          return (T) new StoreVM(activityRetainedCImpl.storeRepositoryProvider.get(), activityRetainedCImpl.uploadRepositoryProvider.get());

          case 20: // com.valbetor.common.vm.SxCouponsVM 
          return (T) new SxCouponsVM(activityRetainedCImpl.sxCouponsRepositoryProvider.get());

          case 21: // com.valbetor.shanxian.im.vm.SxNotifyVM 
          // Reuses the IM repository that InteractionVM gets, not a separate notify repository.
          return (T) new SxNotifyVM(activityRetainedCImpl.iMRepositoryProvider.get());

          case 22: // com.valbetor.common.vm.SxOrganizeVM 
          return (T) new SxOrganizeVM(activityRetainedCImpl.sxOrganizeRepositoryProvider.get());

          case 23: // com.valbetor.common.vm.SxPublishOrganizeVM 
          // SxPublishOrganizeVM receives the same SxScriptRepository instance that SxScriptVM
          // (case 25) gets in this retained scope.
          return (T) new SxPublishOrganizeVM(activityRetainedCImpl.sxPublishOrganizeRepositoryProvider.get(), activityRetainedCImpl.sxScriptRepositoryProvider.get());

          case 24: // com.valbetor.common.vm.SxReportVM 
          return (T) new SxReportVM(activityRetainedCImpl.sxReportRepositoryProvider.get());

          case 25: // com.valbetor.common.vm.SxScriptVM 
          return (T) new SxScriptVM(activityRetainedCImpl.sxScriptRepositoryProvider.get());

          case 26: // com.valbetor.shanxian.b.vm.VManageVM 
          return (T) new VManageVM(activityRetainedCImpl.vManageRepositoryProvider.get());

          case 27: // com.valbetor.shanxian.b.vm.WithdrawVM 
          return (T) new WithdrawVM(activityRetainedCImpl.withdrawRepositoryProvider.get());

          // Reached only for an id not listed above; every provider created in initialize() uses 0
          // to 27, so this fires only if that numbering and these cases drift apart.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Takes no inputs beyond the root; build() always succeeds and returns a new retained scope.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Each build creates a fresh ActivityRetainedCImpl, whose initialize() sets up new cached
      // providers, so repositories are not shared across retained scopes.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Retained scope: it owns one cached lifecycle object and one cached instance of each
   * repository, shared by all activity, fragment and view-model scopes built beneath it.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * A raw Provider because it holds the lifecycle as an Object; getActivityRetainedLifecycle()
     * casts the result back.
     */
    private Provider lifecycleProvider;

    private Provider<BOrganizeRepository> bOrganizeRepositoryProvider;

    private Provider<BankRepository> bankRepositoryProvider;

    private Provider<BookkeepingRepository> bookkeepingRepositoryProvider;

    private Provider<BoxManageRepository> boxManageRepositoryProvider;

    /**
     * The one repository read by four view-model cases (BoxManageVM, LoginVM, ScriptUploadVM,
     * StoreVM), so state kept in it is visible to all four within a retained scope.
     */
    private Provider<UploadRepository> uploadRepositoryProvider;

    private Provider<CommissionRepository> commissionRepositoryProvider;

    private Provider<CouponRepository> couponRepositoryProvider;

    private Provider<DMRepository> dMRepositoryProvider;

    private Provider<IMRepository> iMRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<MemberRepository> memberRepositoryProvider;

    private Provider<NotifySettingRepository> notifySettingRepositoryProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<PersonalRepository> personalRepositoryProvider;

    private Provider<ScheduleRepository> scheduleRepositoryProvider;

    private Provider<ScriptUploadRepository> scriptUploadRepositoryProvider;

    private Provider<ScriptRepository> scriptRepositoryProvider;

    private Provider<SetPriceRepository> setPriceRepositoryProvider;

    private Provider<StaffRepository> staffRepositoryProvider;

    private Provider<StoreRepository> storeRepositoryProvider;

    private Provider<SxCouponsRepository> sxCouponsRepositoryProvider;

    private Provider<SxOrganizeRepository> sxOrganizeRepositoryProvider;

    private Provider<SxPublishOrganizeRepository> sxPublishOrganizeRepositoryProvider;

    private Provider<SxScriptRepository> sxScriptRepositoryProvider;

    private Provider<SxReportRepository> sxReportRepositoryProvider;

    private Provider<VManageRepository> vManageRepositoryProvider;

    private Provider<WithdrawRepository> withdrawRepositoryProvider;

    /**
     * initialize() runs inside the constructor, so every provider field is set before any child
     * scope can read it.
     */
    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      initialize();

    }

    /**
     * Ids here run 0 to 27 with the lifecycle at 0, so they are offset from the view-model ids.
     * For example, LoginRepository is 10 here while LoginVM is 9 in the view-model switch, so the
     * two numberings must not be mixed.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck.provider caches the first result and returns it on later calls, which is what
      // makes each entry a single instance per retained scope.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, activityRetainedCImpl, 0));
      this.bOrganizeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BOrganizeRepository>(singletonC, activityRetainedCImpl, 1));
      this.bankRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BankRepository>(singletonC, activityRetainedCImpl, 2));
      this.bookkeepingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookkeepingRepository>(singletonC, activityRetainedCImpl, 3));
      this.boxManageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BoxManageRepository>(singletonC, activityRetainedCImpl, 4));
      // UploadRepository takes id 5 here, between the box-manage and commission repositories,
      // which shifts later ids relative to their view models.
      this.uploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UploadRepository>(singletonC, activityRetainedCImpl, 5));
      this.commissionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommissionRepository>(singletonC, activityRetainedCImpl, 6));
      this.couponRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CouponRepository>(singletonC, activityRetainedCImpl, 7));
      this.dMRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DMRepository>(singletonC, activityRetainedCImpl, 8));
      this.iMRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IMRepository>(singletonC, activityRetainedCImpl, 9));
      this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonC, activityRetainedCImpl, 10));
      this.memberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MemberRepository>(singletonC, activityRetainedCImpl, 11));
      this.notifySettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotifySettingRepository>(singletonC, activityRetainedCImpl, 12));
      this.orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderRepository>(singletonC, activityRetainedCImpl, 13));
      this.personalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PersonalRepository>(singletonC, activityRetainedCImpl, 14));
      this.scheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleRepository>(singletonC, activityRetainedCImpl, 15));
      this.scriptUploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScriptUploadRepository>(singletonC, activityRetainedCImpl, 16));
      this.scriptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScriptRepository>(singletonC, activityRetainedCImpl, 17));
      this.setPriceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SetPriceRepository>(singletonC, activityRetainedCImpl, 18));
      this.staffRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StaffRepository>(singletonC, activityRetainedCImpl, 19));
      this.storeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StoreRepository>(singletonC, activityRetainedCImpl, 20));
      this.sxCouponsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SxCouponsRepository>(singletonC, activityRetainedCImpl, 21));
      this.sxOrganizeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SxOrganizeRepository>(singletonC, activityRetainedCImpl, 22));
      this.sxPublishOrganizeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SxPublishOrganizeRepository>(singletonC, activityRetainedCImpl, 23));
      // SxScriptRepository is 24 and SxReportRepository is 25 here, the reverse of the order used
      // in the view-model switch; each id is matched by its own case label, not by position.
      this.sxScriptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SxScriptRepository>(singletonC, activityRetainedCImpl, 24));
      this.sxReportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SxReportRepository>(singletonC, activityRetainedCImpl, 25));
      this.vManageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VManageRepository>(singletonC, activityRetainedCImpl, 26));
      this.withdrawRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WithdrawRepository>(singletonC, activityRetainedCImpl, 27));
    }

    /**
     * Passes this scope down so activity scopes, and through them fragments and view models,
     * resolve repositories from these cached providers.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle and later calls return that same object, because
     * lifecycleProvider is wrapped in DoubleCheck.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Dispatches on id to construct the lifecycle or one of the 27 repositories; results are
     * cached by the DoubleCheck wrappers in initialize(), not here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast holds only while each id is paired in initialize() with the matching
       * type argument.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call constructs a new object; calling this SwitchingProvider directly instead of
        // through its DoubleCheck wrapper would skip the sharing.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates the retained-scope lifecycle through the Hilt factory; it is the value cast in
          // getActivityRetainedLifecycle().
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          case 1: // com.valbetor.shanxian.b.repository.BOrganizeRepository 
          // Repositories are built with no-argument constructors, so none of them depends on the
          // context module or on another repository.
          return (T) new BOrganizeRepository();

          case 2: // com.valbetor.shanxian.b.repository.BankRepository 
          return (T) new BankRepository();

          case 3: // com.valbetor.shanxian.b.repository.BookkeepingRepository 
          return (T) new BookkeepingRepository();

          case 4: // com.valbetor.shanxian.b.repository.BoxManageRepository 
          return (T) new BoxManageRepository();

          case 5: // com.valbetor.shanxian.b.repository.UploadRepository 
          return (T) new UploadRepository();

          case 6: // com.valbetor.shanxian.b.repository.CommissionRepository 
          return (T) new CommissionRepository();

          case 7: // com.valbetor.shanxian.b.repository.CouponRepository 
          return (T) new CouponRepository();

          case 8: // com.valbetor.shanxian.b.repository.DMRepository 
          return (T) new DMRepository();

          case 9: // com.valbetor.shanxian.im.repository.IMRepository 
          return (T) new IMRepository();

          case 10: // com.valbetor.shanxian.b.repository.LoginRepository 
          return (T) new LoginRepository();

          case 11: // com.valbetor.shanxian.b.repository.MemberRepository 
          return (T) new MemberRepository();

          case 12: // com.valbetor.shanxian.b.repository.NotifySettingRepository 
          return (T) new NotifySettingRepository();

          case 13: // com.valbetor.shanxian.b.repository.OrderRepository 
          return (T) new OrderRepository();

          case 14: // com.valbetor.shanxian.b.repository.PersonalRepository 
          return (T) new PersonalRepository();

          case 15: // com.valbetor.shanxian.b.repository.ScheduleRepository 
          return (T) new ScheduleRepository();

          case 16: // com.valbetor.shanxian.b.repository.ScriptUploadRepository 
          return (T) new ScriptUploadRepository();

          case 17: // com.valbetor.shanxian.b.repository.ScriptRepository 
          return (T) new ScriptRepository();

          case 18: // com.valbetor.shanxian.b.repository.SetPriceRepository 
          return (T) new SetPriceRepository();

          case 19: // com.valbetor.shanxian.b.repository.StaffRepository 
          return (T) new StaffRepository();

          case 20: // com.valbetor.shanxian.b.repository.StoreRepository 
          return (T) new StoreRepository();

          case 21: // com.valbetor.common.repository.SxCouponsRepository 
          return (T) new SxCouponsRepository();

          case 22: // com.valbetor.common.repository.SxOrganizeRepository 
          return (T) new SxOrganizeRepository();

          case 23: // com.valbetor.common.repository.SxPublishOrganizeRepository 
          return (T) new SxPublishOrganizeRepository();

          case 24: // com.valbetor.common.repository.SxScriptRepository 
          return (T) new SxScriptRepository();

          case 25: // com.valbetor.common.repository.SxReportRepository 
          return (T) new SxReportRepository();

          case 26: // com.valbetor.shanxian.b.repository.VManageRepository 
          return (T) new VManageRepository();

          case 27: // com.valbetor.shanxian.b.repository.WithdrawRepository 
          return (T) new WithdrawRepository();

          // Reached only for an id outside 0 to 27, which initialize() never uses.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a service scope attached directly to the root, so services do not pass through the
   * retained or activity scopes.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * Null is rejected at once; the service is held only until build().
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Fails with an IllegalStateException if service(...) was not called first.
     */
    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Service scope holding only the root; it exposes no providers of its own.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The Service argument is not stored, so the scope keeps no reference to the service after
     * construction.
     */
    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }
}
