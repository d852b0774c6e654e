/*
 * Defines the tree of components behind the app's Hilt injection. SingletonC is the root
 * @Component, and every other nested class is a @Subcomponent beneath it. A parent reaches each
 * child through a small @Module whose subcomponents attribute names the child and whose @Binds
 * method exposes the child's Builder as Hilt's matching builder type. The chain runs: SingletonC
 * to ActivityRetainedC and ServiceC; ActivityRetainedC to ActivityC and ViewModelC; ActivityC to
 * FragmentC and ViewC; FragmentC to ViewWithFragmentC. The injector interfaces listed on a
 * component decide which classes it can inject.
 */
package com.pelvivo.oms.ui.app;

import com.pelvivo.oms.di.module.ApiModule;
import com.pelvivo.oms.di.module.RepositoryModule;
import com.pelvivo.oms.di.module.RetrofitModule;
import com.pelvivo.oms.ui.login.LoginActivity_GeneratedInjector;
import com.pelvivo.oms.ui.login.LoginViewModel_HiltModules;
import com.pelvivo.oms.ui.main.BottomNavigationFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.HomeActivity_GeneratedInjector;
import com.pelvivo.oms.ui.main.authorizedperson.AuthorizedPersonsViewModel_HiltModules;
import com.pelvivo.oms.ui.main.authorizedperson.add.AddAuthorizedPersonFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.authorizedperson.list.AuthorizedPersonsListFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.chat.ChatFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.chat.ChatViewModel_HiltModules;
import com.pelvivo.oms.ui.main.home.HomeFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.home.HomeViewModel_HiltModules;
import com.pelvivo.oms.ui.main.order.OrderViewModel_HiltModules;
import com.pelvivo.oms.ui.main.order.add.AddBulkOrderFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.order.add.AddOrderFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.order.details.OrderDetailsFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.order.list.ChildOrderListFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.order.list.OrderListFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.payment.AddPaymentFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.payment.PaymentListFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.payment.PaymentViewModel_HiltModules;
import com.pelvivo.oms.ui.main.profile.ChangePasswordFragment_GeneratedInjector;
import com.pelvivo.oms.ui.main.profile.ProfileViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class AppController_HiltComponents {
  /**
   * The private constructor prevents instances. The class only groups the nested component and
   * module types.
   */
  private AppController_HiltComponents() {
  }

  /**
   * Innermost component, opened from FragmentC through ViewWithFragmentCBuilderModule. It declares
   * no modules and no injector interfaces, so it sees only bindings from its ancestors.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements the injector interfaces of thirteen fragments. A new fragment needs its injector
   * added to this list. Its single module lets it open ViewWithFragmentC children, and the entry
   * points let fragments reach the default view-model factories and the ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements AddAuthorizedPersonFragment_GeneratedInjector,
      AddBulkOrderFragment_GeneratedInjector,
      AddOrderFragment_GeneratedInjector,
      AddPaymentFragment_GeneratedInjector,
      AuthorizedPersonsListFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      ChildOrderListFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      OrderDetailsFragment_GeneratedInjector,
      OrderListFragment_GeneratedInjector,
      PaymentListFragment_GeneratedInjector,
      BottomNavigationFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, reached through ViewCBuilderModule. It adds no modules and lists no
   * injectors.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the seven *_HiltModules.BindsModule classes plus Hilt's view-model module, and exposes
   * them through HiltViewModelFactory.ViewModelFactoriesEntryPoint. The same seven names appear as
   * KeyModule entries on ActivityRetainedC, so a view model added in one list must also be added
   * in the other.
   */
  @Subcomponent(
      modules = {
          AuthorizedPersonsViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects the activities behind LoginActivity_GeneratedInjector and
   * HomeActivity_GeneratedInjector. Its modules install FragmentC and ViewC as children and add
   * Hilt's activity and default view-model factory bindings. The builder entry points let the
   * activity's component manager open those children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements LoginActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthorizedPersonsViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule. It has no modules and no injector
   * interfaces, so no service class is injected through it.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class,
          RetrofitModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements AppController_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, which installs this module. Binds its Builder to
   * ViewWithFragmentComponentBuilder, so a request for that Hilt type gets this builder.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Same pattern for FragmentC; ActivityC installs it.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Same pattern for ViewC, also installed on ActivityC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, so view models can use activity-retained scoped
   * bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so each ActivityC is opened beneath a retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, linking the singleton root to ActivityRetainedC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed on SingletonC, linking the root to ServiceC.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
