/*
 * Wires object graphs for three nested scopes: an application scope (AppComponent), an activity
 * scope (ActivitySubcomponent) and a service scope (ServiceSubcomponent). Each scope's constructor
 * builds javax.inject Providers in dependency order, passing earlier providers into the factories
 * of later ones. Each inner scope reads providers straight from the fields of the scope that
 * encloses it, so an AppComponent must exist before its ActivitySubcomponent, and that before any
 * ServiceSubcomponent. Two DelegateFactory placeholders stand in for providers that are needed
 * before they can be built, and both are filled at the end of the activity constructor. The few
 * accessor methods hand out objects by calling get() on the stored providers.
 */
package app.injection;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import actions.ActionHandler;

import binding.AsyncBinder;
import binding.BaseBinder;
import binding.BaseBinderFactory;
import binding.BinderSupportFactory;
import binding.BindingHelper;
import binding.BindingHelperFactory;
import binding.CacheStore;
import binding.ContainerBinder;
import binding.ContainerBinderFactory;
import binding.ContainerSupportFactory;
import binding.CustomBinder;
import binding.ExpressionBinder;
import binding.ImageBinder;
import binding.InputBinder;
import binding.InputBinderFactory;
import binding.LoadingBinder;
import binding.NestedBinder;
import binding.NestedBinderFactory;
import binding.PlainBinder;
import binding.SimpleBinder;
import binding.SingleBinderFactory;
import binding.StateBinder;
import binding.StyleApplier;
import binding.TrackedBinder;
import binding.TrackedBinderFactory;

import config.ActivityModule;
import config.ActivityModuleBase;
import config.AppModule;
import config.ComponentProviders;
import config.CustomViewAdapter;
import config.ErrorReporter;
import config.EventLogger;
import config.FeatureProviders;
import config.JobOptionsProvider;
import config.OptionProviders;
import config.ResourceLoader;
import config.ServiceProviders;
import config.SettingProviders;
import config.SharedProviders;
import config.StateConfig;
import config.StateStorage;
import config.StorageProviders;
import config.ViewPool;

import containers.ListBinder;

import core.ActionDispatcher;
import core.BackgroundLoader;
import core.CombiningFactory;
import core.FlagController;
import core.ImageResolver;
import core.ScopeContext;
import core.SelectionTracker;
import core.SelectionTrackerFactory;
import core.StateController;
import core.StateKeyProvider;
import core.StateManager;
import core.ViewBinder;
import core.ViewBinderFactory;
import core.ViewBuilder;
import core.ViewCreator;
import core.ViewFinder;
import core.ViewIdGenerator;
import core.ViewIdGeneratorFactory;
import core.ViewPreparer;
import core.ViewRegistry;
import core.ViewRegistryFactory;
import core.WrappingFactory;

import data.Db;
import data.Store;

import downloads.Downloader;

import errors.ErrorCollector;

import expressions.DualFactory;
import expressions.ExpressionEvaluator;
import expressions.ExpressionParser;
import expressions.ExpressionParserFactory;
import expressions.ExpressionResolver;

import extensions.Extension;
import extensions.ExtensionRegistry;

import focus.FocusController;
import focus.FocusHandler;
import focus.FocusRestorer;
import focus.FocusTracker;

import hooks.HookRegistry;

import images.ImageSource;

import javax.inject.Provider;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import net.Executor;
import net.Logger;
import net.LoggerFactory;
import net.Network;

import pager.PagerBinder;
import pager.PagerBinderFactory;

import providers.DelegateFactory;
import providers.DoubleCheck;
import providers.InstanceFactory;

import render.RenderFactory;
import render.ViewRenderer;

import reporting.ReportSender;

import scheduling.Job;
import scheduling.JobManager;
import scheduling.JobScheduler;

import state.StateFactory;
import state.StatePresenter;
import state.StateStore;
import state.StateStoreFactory;

import storage.Config;
import storage.Storage;

import tracking.Tracker;
import tracking.TrackerFactory;
import tracking.TrackingSession;

import visibility.VisibilityController;
import visibility.VisibilityControllerFactory;
import visibility.VisibilityState;
import visibility.VisibilityStateFactory;

import widgets.WidgetController;

/**
 * Application-scope root. Its provider fields are public because the nested scopes read them
 * directly, for example jobProvider, storageProvider, executorServiceProvider, networkProvider,
 * storeProvider and loggerProvider.
 */
public final class AppComponent implements AppComponentApi {
    public final AppComponent appComponent = this;
    /**
     * Kept after construction; the application-scope factories below receive it directly.
     */
    public final AppModule appModule;
    /**
     * Hands back the Context given to the constructor; InstanceFactory holds that one object
     * rather than building anything.
     */
    public Provider<Context> contextProvider;
    public Provider<Config> configProvider;
    public Provider<Storage> storageProvider;
    public Provider<Store> storeProvider;
    public Provider<Network> networkProvider;
    public Provider<Logger> loggerProvider;
    public Provider<ExecutorService> executorServiceProvider;
    public Provider<Executor> executorProvider;
    public Provider<Db> dbProvider;
    public Provider<Job> jobProvider;

    /**
     * Fields are assigned strictly in dependency order: a factory constructor receives the current
     * value of each provider field, so reading a field before its assignment would pass null.
     */
    public AppComponent(AppModule appModule, Context context, Marker marker) {
        this.appModule = appModule;
        // Fails fast with a NullPointerException that carries this message, rather than storing
        // null in the InstanceFactory.
        Objects.requireNonNull(context, "instance cannot be null");
        this.contextProvider = new InstanceFactory<>(context);
        this.configProvider = new StorageProviders(appModule, 1);
        // factory is declared with the raw Provider type so one local can hold factories of
        // unrelated result types; each result is then stored in a typed field through an unchecked
        // conversion.
        Provider factory = new StorageProviderAdapter(this.contextProvider, this.configProvider, 0);
        // Scoped bindings are wrapped once so each provider yields a single instance.
        this.storageProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
        factory = new WrappingFactory(appModule, 2);
        this.storeProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
        // Stored without a DoubleCheck wrapper, unlike the neighbouring bindings.
        this.networkProvider = new SharedProviders(appModule, 4);
        // INSTANCE is a static field, so every AppComponent starts from the same factory object,
        // but each one wraps it in its own DoubleCheck.
        factory = LoggerFactory.InstanceHolder.INSTANCE;
        this.loggerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
        this.executorServiceProvider = new ServiceProviders(appModule, 0);
        // Needs network, store, logger and executor-service providers, so all four must already be
        // assigned above; moving this line earlier would hand the adapter nulls.
        factory = new ExecutorProviderAdapter(this.networkProvider, this.storeProvider, this.loggerProvider, this.executorServiceProvider);
        this.executorProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
        // The same StorageProviders class backs configProvider above, built with a different
        // trailing argument; dbProvider is then the only input of jobProvider.
        factory = new StorageProviders(appModule, 0);
        this.dbProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
        factory = new ProviderAdapter(this.dbProvider, 1);
        // jobProvider is read by ActivitySubcomponent when it builds its job manager, so every
        // activity scope built on this component shares this one provider object.
        this.jobProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
    }

    /**
     * Activity scope. It is built from a parent AppComponent, two modules, a themed context and a
     * theme id, and its public provider fields are read by ServiceSubcomponent.
     */
    public static final class ActivitySubcomponent implements ActivitySubcomponentApi {
        public final ActivitySubcomponent activitySubcomponent = this;
        public final AppComponent appComponent;
        public final ActivityModuleBase activityModuleBase;
        public final ActivityModule activityModule;
        /**
         * Wraps the ContextThemeWrapper passed to the constructor; ServiceSubcomponent also uses
         * it to build its view finder.
         */
        public Provider<ContextThemeWrapper> themedContextProvider;
        public Provider<Integer> themeIdProvider;
        public Provider<Boolean> contextOptionProvider;
        /**
         * Distinct from the application's contextProvider: this one is derived from the themed
         * context, the theme id and a module option.
         */
        public Provider<Context> contextProvider;
        public Provider<Boolean> jobManagerOptionProvider;
        public Provider<Boolean> jobSchedulerOptionProvider;
        public Provider<JobScheduler.Options> jobOptionsProvider;
        public Provider<JobScheduler> jobSchedulerProvider;
        public Provider<JobManager> jobManagerProvider;
        public Provider<ViewIdGenerator> viewIdGeneratorProvider;
        public Provider<ViewCreator> viewCreatorProvider;
        public Provider<ActionHandler> actionHandlerProvider;
        /**
         * Holds an empty DelegateFactory until the end of the constructor, so factories created
         * earlier can capture it before the view builder exists.
         */
        public Provider<ViewBuilder> viewBuilderProvider;
        public Provider<CustomViewAdapter> customViewAdapterProvider;
        public Provider<EventLogger> eventLoggerProvider;
        public Provider<StateConfig> stateConfigProvider;
        public Provider<ErrorReporter> errorReporterProvider;
        public Provider<Boolean> cacheOptionProvider;
        public Provider<Boolean> cacheExtraOptionProvider;
        public Provider<CacheStore> cacheStoreProvider;
        public Provider<StateController> stateControllerProvider;
        public Provider<StateManager> stateManagerProvider;
        public Provider<ActionDispatcher> actionDispatcherProvider;
        public Provider<ViewPool> viewPoolProvider;
        public Provider<List<? extends Extension>> extensionsProvider;
        public Provider<ViewPreparer> viewPreparerProvider;
        public Provider<ViewRenderer> viewRendererProvider;
        public Provider<ExtensionRegistry> extensionRegistryProvider;
        public Provider<Boolean> bindingOptionProvider;
        public Provider<Boolean> bindingExtraOptionProvider;
        public Provider<Boolean> flagOptionProvider;
        public Provider<BindingHelper> bindingHelperProvider;
        public Provider<StyleApplier> styleApplierProvider;
        public Provider<FlagController> flagControllerProvider;
        public Provider<BaseBinder> baseBinderProvider;
        public Provider<ImageSource> imageSourceProvider;
        public Provider<ImageSource> fallbackImageSourceProvider;
        public Provider<ImageResolver> imageResolverProvider;
        public Provider<Boolean> imageOptionProvider;
        public Provider<ImageBinder> imageBinderProvider;
        public Provider<StateStore> stateStoreProvider;
        public Provider<StatePresenter> statePresenterProvider;
        /**
         * Also a DelegateFactory placeholder, filled only after every binder that depends on it
         * has been created.
         */
        public Provider<ViewBinder> viewBinderProvider;
        public Provider<Tracker> trackerProvider;
        public Provider<ContainerBinder> containerBinderProvider;
        public Provider<SimpleBinder> simpleBinderProvider;
        public Provider<ResourceLoader> resourceLoaderProvider;
        public Provider<BackgroundLoader> backgroundLoaderProvider;
        public Provider<LoadingBinder> loadingBinderProvider;
        public Provider<AsyncBinder> asyncBinderProvider;
        public Provider<StateBinder> stateBinderProvider;
        public Provider<ListBinder> listBinderProvider;
        public Provider<NestedBinder> nestedBinderProvider;
        public Provider<Downloader> downloaderProvider;
        public Provider<PagerBinder> pagerBinderProvider;
        public Provider<HookRegistry> hookRegistryProvider;
        public Provider<VisibilityState> visibilityStateProvider;
        public Provider<TrackedBinder> trackedBinderProvider;
        public Provider<StateStorage> stateStorageProvider;
        public Provider<CustomBinder> customBinderProvider;
        public Provider<PlainBinder> plainBinderProvider;
        public Provider<ExpressionParser> expressionParserProvider;
        public Provider<ErrorCollector> errorCollectorProvider;
        public Provider<ExpressionEvaluator> expressionEvaluatorProvider;
        public Provider<Boolean> inputOptionProvider;
        public Provider<InputBinder> inputBinderProvider;
        public Provider<ExpressionResolver> expressionResolverProvider;
        public Provider<ExpressionBinder> expressionBinderProvider;
        public Provider<VisibilityController> visibilityControllerProvider;
        public Provider<ReportSender> reportSenderProvider;
        public Provider<RenderScript> renderScriptProvider;
        public Provider<Boolean> focusOptionProvider;

        /**
         * Builds about seventy providers in one pass; the order matters because each factory
         * constructor captures the provider fields as they stand when it runs.
         */
        public ActivitySubcomponent(AppComponent appComponent, ActivityModuleBase activityModuleBase, ContextThemeWrapper themedContext, Integer themeId, ActivityModule activityModule, Marker marker) {
            this.appComponent = appComponent;
            this.activityModuleBase = activityModuleBase;
            this.activityModule = activityModule;
            // Both boxed arguments are checked, so a null themed context or theme id throws a
            // NullPointerException before any provider is built.
            Objects.requireNonNull(themedContext, "instance cannot be null");
            this.themedContextProvider = new InstanceFactory<>(themedContext);
            Objects.requireNonNull(themeId, "instance cannot be null");
            this.themeIdProvider = new InstanceFactory<>(themeId);
            this.contextOptionProvider = new OptionProviders(activityModuleBase, 4);
            // The first three arguments must already be set, which is why the two InstanceFactory
            // fields come first.
            Provider factory = new ContextProviderAdapter(this.themedContextProvider, this.themeIdProvider, this.contextOptionProvider, 0);
            this.contextProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.jobManagerOptionProvider = new SettingProviders(activityModuleBase, 3);
            this.jobSchedulerOptionProvider = new ComponentProviders(activityModuleBase, 4);
            this.jobOptionsProvider = new JobOptionsProvider(activityModuleBase);
            factory = new JobSchedulerProviderAdapter(this.jobSchedulerOptionProvider, this.jobOptionsProvider);
            this.jobSchedulerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // Combines two activity-scope providers with the application's jobProvider, so the job
            // manager reaches into the parent scope.
            factory = new ManagerProviderAdapter(this.jobManagerOptionProvider, this.jobSchedulerProvider, appComponent.jobProvider, 0);
            this.jobManagerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = ViewIdGeneratorFactory.InstanceHolder.INSTANCE;
            this.viewIdGeneratorProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The view creator depends on the themed-context provider, the job manager and the id
            // generator, all built above.
            factory = new BinderProviderAdapter(this.contextProvider, this.jobManagerProvider, this.viewIdGeneratorProvider, 1);
            this.viewCreatorProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.actionHandlerProvider = new SettingProviders(activityModuleBase, 1);
            // The placeholder must exist before the view renderer and state presenter are built,
            // because both capture viewBuilderProvider.
            this.viewBuilderProvider = new DelegateFactory<>();
            this.customViewAdapterProvider = new ComponentProviders(activityModuleBase, 2);
            this.eventLoggerProvider = new ComponentProviders(activityModuleBase, 0);
            this.stateConfigProvider = new OptionProviders(activityModuleBase, 2);
            this.errorReporterProvider = new FeatureProviders(activityModuleBase, 1);
            this.cacheOptionProvider = new SharedProviders(activityModuleBase, 3);
            this.cacheExtraOptionProvider = new FeatureProviders(activityModuleBase, 4);
            // Uses the parent's storageProvider, so cache stores in every activity scope of one
            // AppComponent draw on that same storage provider.
            factory = new ContextProviderAdapter(appComponent.storageProvider, this.cacheOptionProvider, this.cacheExtraOptionProvider, 2);
            this.cacheStoreProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new RenderFactory(this.eventLoggerProvider, this.stateConfigProvider, this.errorReporterProvider, this.cacheStoreProvider, 1);
            this.stateControllerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The key provider's singleton is passed as it is, without a Provider or DoubleCheck
            // around it.
            StateKeyProvider stateKeyProvider = StateKeyProvider.InstanceHolder.INSTANCE;
            factory = new CombiningFactory(stateKeyProvider, this.stateControllerProvider, 2);
            this.stateManagerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new ProviderAdapter(this.actionHandlerProvider, 3);
            this.actionDispatcherProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.viewPoolProvider = new FeatureProviders(activityModuleBase, 0);
            this.extensionsProvider = new SharedProviders(activityModuleBase, 1);
            factory = new PreparerProviderAdapter(this.actionDispatcherProvider, this.viewPoolProvider, this.extensionsProvider, 1);
            this.viewPreparerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // viewBuilderProvider is still an empty placeholder here; the renderer keeps the
            // provider object itself and does not call it during construction in this class.
            factory = new RenderFactory(this.viewBuilderProvider, this.customViewAdapterProvider, this.stateManagerProvider, this.viewPreparerProvider, 0);
            this.viewRendererProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new ProviderAdapter(this.extensionsProvider, 2);
            this.extensionRegistryProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.bindingOptionProvider = new ComponentProviders(activityModuleBase, 3);
            this.bindingExtraOptionProvider = new SharedProviders(activityModuleBase, 2);
            this.flagOptionProvider = new OptionProviders(activityModuleBase, 3);
            // The binding helper draws on six providers: error reporter, event logger, cache store
            // and three option providers, all assigned above.
            factory = new BindingHelperFactory(this.errorReporterProvider, this.eventLoggerProvider, this.cacheStoreProvider, this.bindingOptionProvider, this.bindingExtraOptionProvider, this.flagOptionProvider);
            this.bindingHelperProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new WrappingFactory(this.bindingHelperProvider, 1);
            this.styleApplierProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new WrappingFactory(this.flagOptionProvider, 0);
            this.flagControllerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // Every binder below takes baseBinderProvider as its first argument, so it has to be
            // built before any of them.
            factory = new BaseBinderFactory(this.actionHandlerProvider, this.viewRendererProvider, this.extensionRegistryProvider, this.styleApplierProvider, this.flagControllerProvider);
            this.baseBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.imageSourceProvider = new FeatureProviders(activityModuleBase, 2);
            this.fallbackImageSourceProvider = new SharedProviders(activityModuleBase, 0);
            // Takes two ImageSource providers, the primary and the fallback, in that argument
            // order.
            factory = new CombiningFactory(this.imageSourceProvider, this.fallbackImageSourceProvider, 1);
            this.imageResolverProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.imageOptionProvider = new SettingProviders(activityModuleBase, 2);
            factory = new RenderFactory(this.baseBinderProvider, this.imageResolverProvider, this.actionHandlerProvider, this.imageOptionProvider, 3);
            this.imageBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = StateStoreFactory.InstanceHolder.INSTANCE;
            this.stateStoreProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // Also captures the still-empty viewBuilderProvider.
            factory = new StateFactory(this.stateStoreProvider, this.viewBuilderProvider, 0);
            this.statePresenterProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // Created only now because the container, state, list, nested, pager and tracked
            // binders below need to capture it, while the view binder itself needs those binders.
            this.viewBinderProvider = new DelegateFactory<>();
            factory = TrackerFactory.InstanceHolder.INSTANCE;
            this.trackerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // Receives viewBinderProvider while its delegate is still null, which is one edge of
            // the view binder cycle.
            factory = new ContainerBinderFactory(this.baseBinderProvider, this.viewCreatorProvider, this.statePresenterProvider, this.stateStoreProvider, this.viewBinderProvider, this.trackerProvider);
            this.containerBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new ProviderAdapter(this.baseBinderProvider, 4);
            this.simpleBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.resourceLoaderProvider = new SettingProviders(activityModuleBase, 0);
            // Mixes a module-supplied resource loader with the application's
            // executorServiceProvider.
            factory = new CombiningFactory(this.resourceLoaderProvider, this.appComponent.executorServiceProvider, 0);
            this.backgroundLoaderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new BinderSupportFactory(this.baseBinderProvider, this.actionHandlerProvider, this.backgroundLoaderProvider, 0);
            this.loadingBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new BinderProviderAdapter(this.baseBinderProvider, this.actionHandlerProvider, this.backgroundLoaderProvider, 2);
            this.asyncBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new RenderFactory(this.baseBinderProvider, this.statePresenterProvider, this.stateStoreProvider, this.viewBinderProvider, 2);
            this.stateBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new ContainerSupportFactory(this.baseBinderProvider, this.viewCreatorProvider, this.viewBinderProvider, this.stateStoreProvider, 1);
            this.listBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new NestedBinderFactory(this.baseBinderProvider, this.viewCreatorProvider, this.viewBinderProvider, this.stateStoreProvider, this.bindingHelperProvider);
            this.nestedBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new ProviderAdapter(this.imageSourceProvider, 0);
            this.downloaderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The widest binder, with nine inputs spanning the job manager, downloader, state
            // manager, state store and themed context; all must already be assigned.
            factory = new PagerBinderFactory(this.baseBinderProvider, this.viewCreatorProvider, this.jobManagerProvider, this.downloaderProvider, this.bindingHelperProvider, this.eventLoggerProvider, this.stateManagerProvider, this.stateStoreProvider, this.contextProvider);
            this.pagerBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.hookRegistryProvider = new ComponentProviders(activityModuleBase, 1);
            factory = VisibilityStateFactory.InstanceHolder.INSTANCE;
            this.visibilityStateProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new TrackedBinderFactory(this.baseBinderProvider, this.viewCreatorProvider, this.viewBinderProvider, this.hookRegistryProvider, this.visibilityStateProvider, this.bindingHelperProvider, this.eventLoggerProvider, this.stateManagerProvider, this.trackerProvider);
            this.trackedBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.stateStorageProvider = new OptionProviders(activityModuleBase, 1);
            // Assigned without a DoubleCheck wrapper, as are the plain binder and the input binder
            // below.
            this.customBinderProvider = new ContainerSupportFactory(this.baseBinderProvider, this.stateStorageProvider, this.viewPoolProvider, this.extensionRegistryProvider, 0);
            this.plainBinderProvider = new SingleBinderFactory(this.baseBinderProvider, 0);
            factory = ExpressionParserFactory.InstanceHolder.INSTANCE;
            this.expressionParserProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The error collector depends on the expression parser, error reporter and tracker,
            // and in turn feeds both the expression evaluator and the expression resolver.
            factory = new ContextProviderAdapter(this.expressionParserProvider, this.errorReporterProvider, this.trackerProvider, 1);
            this.errorCollectorProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new StorageProviderAdapter(this.trackerProvider, this.errorCollectorProvider, 1);
            this.expressionEvaluatorProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            this.inputOptionProvider = new OptionProviders(activityModuleBase, 0);
            this.inputBinderProvider = new InputBinderFactory(this.baseBinderProvider, this.eventLoggerProvider, this.imageSourceProvider, this.expressionEvaluatorProvider, this.trackerProvider, this.inputOptionProvider);
            factory = new DualFactory(this.trackerProvider, this.errorCollectorProvider, 0);
            this.expressionResolverProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new ManagerProviderAdapter(this.baseBinderProvider, this.imageResolverProvider, this.expressionResolverProvider, 1);
            this.expressionBinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // ViewBinderFactory gathers sixteen providers: the id generator, fourteen binder
            // providers and the extension registry. Its DoubleCheck is kept only in the local
            // variable and is reached afterwards through viewBinderProvider.
            factory = new ViewBinderFactory(this.viewIdGeneratorProvider, this.imageBinderProvider, this.containerBinderProvider, this.simpleBinderProvider, this.loadingBinderProvider, this.asyncBinderProvider, this.stateBinderProvider, this.listBinderProvider, this.nestedBinderProvider, this.pagerBinderProvider, this.trackedBinderProvider, this.customBinderProvider, this.plainBinderProvider, this.inputBinderProvider, this.expressionBinderProvider, this.extensionRegistryProvider);
            if (!(factory instanceof DoubleCheck)) {
                factory = new DoubleCheck<>(factory);
            }
            // Close the dependency cycles through the delegate providers created above.
            DelegateFactory viewBinderDelegate = (DelegateFactory) this.viewBinderProvider;
            // A delegate that is already set means the wiring ran twice or the public field was
            // written elsewhere, and this throws rather than replacing it.
            if (viewBinderDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            // From here viewBinderProvider holds the wrapped ViewBinderFactory, so binders that
            // captured the placeholder earlier now share the same provider object.
            viewBinderDelegate.delegate = factory;
            // The view builder is assembled after the view binder delegate is set; it captures the
            // placeholder object, not its contents.
            factory = new DualFactory(this.viewCreatorProvider, this.viewBinderProvider, 1);
            if (!(factory instanceof DoubleCheck)) {
                factory = new DoubleCheck<>(factory);
            }
            // Same one-time check as for the view binder delegate, now for the builder captured
            // earlier by the renderer and state presenter.
            DelegateFactory viewBuilderDelegate = (DelegateFactory) this.viewBuilderProvider;
            if (viewBuilderDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            // Closes the second cycle; after this neither placeholder's delegate field is null.
            viewBuilderDelegate.delegate = factory;
            factory = new VisibilityControllerFactory(this.hookRegistryProvider, this.visibilityStateProvider);
            this.visibilityControllerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The report sender is built only from application-scope providers: network, store and
            // logger.
            factory = new PreparerProviderAdapter(this.appComponent.networkProvider, this.appComponent.storeProvider, this.appComponent.loggerProvider, 0);
            this.reportSenderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // Built from the themed-context provider rather than from a module.
            factory = new ServiceProviders(this.themedContextProvider, 1);
            this.renderScriptProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // Assigned last because only ServiceSubcomponent reads it, to build its focus
            // controller.
            this.focusOptionProvider = new FeatureProviders(activityModuleBase, 3);
        }

        /**
         * Reads the module field directly instead of going through eventLoggerProvider, so each
         * call sees the field's current value.
         */
        public EventLogger eventLogger() {
            EventLogger eventLogger = this.activityModuleBase.eventLogger;
            // A null field fails here with a NullPointerException carrying this message, instead
            // of being returned.
            Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable @Provides method");
            return eventLogger;
        }

        /**
         * The provider is the DelegateFactory filled at the end of the constructor, so calls are
         * made on a fully wired object.
         */
        public ViewBinder viewBinder() {
            return this.viewBinderProvider.get();
        }

        /**
         * Goes through the DoubleCheck built from the hook registry and visibility state
         * providers.
         */
        public VisibilityController visibilityController() {
            return this.visibilityControllerProvider.get();
        }

        /**
         * Resolves through the state controller chain: event logger, state config, error reporter
         * and cache store.
         */
        public StateManager stateManager() {
            return this.stateManagerProvider.get();
        }
    }

    /**
     * Service scope. It keeps a reference to its ActivitySubcomponent and builds focus, widget,
     * view lookup and tracking providers on top of that scope's fields.
     */
    public static final class ServiceSubcomponent implements ServiceSubcomponentApi {
        public final ActivitySubcomponent activitySubcomponent;
        public Provider<ViewRegistry> viewRegistryProvider;
        public Provider<ViewFinder> viewFinderProvider;
        public Provider<ScopeContext> scopeContextProvider;
        public Provider<WidgetController> widgetControllerProvider;
        public Provider<FocusHandler> focusHandlerProvider;
        public Provider<FocusRestorer> focusRestorerProvider;
        public Provider<FocusController> focusControllerProvider;
        public Provider<FocusTracker> focusTrackerProvider;
        public Provider<SelectionTracker> selectionTrackerProvider;
        public Provider<TrackingSession> trackingSessionProvider;

        /**
         * Expects a fully constructed ActivitySubcomponent; its viewBinderProvider,
         * viewPoolProvider and other fields are read here and would be null on a partly built one.
         */
        public ServiceSubcomponent(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, ScopeContext scopeContext, Marker marker) {
            this.activitySubcomponent = activitySubcomponent;
            // Starts from a static registry factory; each service scope wraps it in its own
            // DoubleCheck.
            Provider factory = ViewRegistryFactory.InstanceHolder.INSTANCE;
            this.viewRegistryProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The view finder pairs the activity's themed context with this scope's view registry.
            factory = new DualFactory(activitySubcomponent.themedContextProvider, this.viewRegistryProvider, 2);
            this.viewFinderProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // A null scope context throws a NullPointerException before the widget and focus
            // providers that depend on it are built.
            Objects.requireNonNull(scopeContext, "instance cannot be null");
            this.scopeContextProvider = new InstanceFactory<>(scopeContext);
            // The widget controller mixes the local scope context with the activity's view pool
            // and extension registry.
            factory = new BinderSupportFactory(this.scopeContextProvider, activitySubcomponent.viewPoolProvider, activitySubcomponent.extensionRegistryProvider, 1);
            this.widgetControllerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The focus handler and focus restorer both take the activity's viewBinderProvider,
            // whose delegate is set by the time the activity constructor returns.
            factory = new StateFactory(this.scopeContextProvider, activitySubcomponent.viewBinderProvider, 1);
            this.focusHandlerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new DualFactory(this.scopeContextProvider, activitySubcomponent.viewBinderProvider, 3);
            this.focusRestorerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The focus controller is gated by the activity's focusOptionProvider and combines the
            // handler and restorer built just above.
            factory = new BinderProviderAdapter(activitySubcomponent.focusOptionProvider, this.focusHandlerProvider, this.focusRestorerProvider, 0);
            this.focusControllerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            factory = new SingleBinderFactory(this.scopeContextProvider, 1);
            this.focusTrackerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // Selection tracking starts from a static factory and is wrapped per service scope.
            factory = SelectionTrackerFactory.InstanceHolder.INSTANCE;
            this.selectionTrackerProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
            // The tracking session combines the activity tracker, the activity's input option and
            // this scope's selection tracker.
            factory = new BinderSupportFactory(activitySubcomponent.trackerProvider, activitySubcomponent.inputOptionProvider, this.selectionTrackerProvider, 2);
            this.trackingSessionProvider = !(factory instanceof DoubleCheck) ? new DoubleCheck<>(factory) : factory;
        }

        /**
         * Returns the session from the DoubleCheck built above.
         */
        public TrackingSession trackingSession() {
            return this.trackingSessionProvider.get();
        }

        /**
         * Resolves through the themed context and this scope's view registry.
         */
        public ViewFinder viewFinder() {
            return this.viewFinderProvider.get();
        }
    }
}
