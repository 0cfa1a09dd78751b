/*
 * Wires the application's object graph by hand as nested components: AppComponent holds the
 * application-wide objects, ActivityRetainedImpl the retained lifecycle, and ActivityImpl and
 * FragmentImpl the view-model factories and member injection. Each scoped object sits in a
 * volatile field that starts as a Sentinel and is built on first use with double-checked locking.
 * It is then passed through ScopedInstance.resolve, which throws if a re-entrant build already
 * stored a different result. Provider fields are filled lazily with SwitchingProvider or
 * ActivitySwitchingProvider, which choose what to build from an integer id. Each builder stores
 * the single argument its build() needs; if its setter is not called first, the new component
 * receives null.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.injection.ffmpeg.ResultWrapper;
import app.filemanager.SplitFileManager;
import app.injection.filemanager.SplitFileManagerImpl;
import app.library.localsplits.LocalSplitsViewModelFactory;
import app.library.di.LibraryViewModelFactory;
import app.navigation.ProjectSplitsViewModelFactory;
import app.injection.screens.settings.AppSettings;
import app.injection.screens.settings.AppSettingsImpl;
import app.injection.splitsmanager.SplitsManagerImplFactory;

import core.scope.MapBuilder;
import core.scope.ScopedInstance;
import core.scope.Sentinel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import io.github.beltetec.MainActivity;
import io.github.beltetec.MainApplication;
import io.github.beltetec.ffmpeg.FFMpegUtil;
import io.github.beltetec.library.localsplits.LocalSplitsFragment;
import io.github.beltetec.library.project.LibraryFragment;
import io.github.beltetec.library.projectsplits.ProjectSplitsFragment;
import io.github.beltetec.screens.customsplit.CustomSplitFragment;
import io.github.beltetec.screens.license.LicenseActivity;
import io.github.beltetec.screens.license.LicenseListActivity;
import io.github.beltetec.screens.license.PrivacyPolicyActivity;
import io.github.beltetec.screens.license.ToSActivity;
import io.github.beltetec.screens.manualsplit.ManualSplitFragment;
import io.github.beltetec.screens.onesplit.OneSplitFragment;
import io.github.beltetec.screens.settings.SettingsActivity;
import io.github.beltetec.screens.settings.SettingsFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

public final class AppComponent extends AppComponentBase {
    /**
     * Holds the AppSettings built by getFileStore; until then it is a Sentinel, and that Sentinel
     * object is also the lock for the first build.
     */
    public volatile Object fileStoreInstance = new Sentinel();

    /**
     * Holds the SplitFileManager built by getPageCache, using the same Sentinel scheme as
     * fileStoreInstance.
     */
    public volatile Object pageCacheInstance = new Sentinel();

    /**
     * Holds the ResultWrapper that SwitchingProvider id 1 builds from the AppSettings, using the
     * same Sentinel scheme.
     */
    public volatile Object resultWrapperInstance = new Sentinel();

    /**
     * Null until ActivitySwitchingProvider case 3 stores a SwitchingProvider with id 1 here; every
     * activity then reuses it.
     */
    public volatile Provider<FFMpegUtil> ffmpegUtilProvider;

    /**
     * Null until getPageCacheProvider stores a SwitchingProvider with id 0 here.
     */
    public volatile Provider<SplitFileManager> cacheProvider;

    /**
     * Source of the Context and Application for every component in this tree.
     */
    public final ApplicationContextModule applicationContextModule;

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Returns one SplitFileManagerImpl per AppComponent. Once it is built, the unlocked read
     * returns it directly; before that, callers lock on the Sentinel.
     */
    public static SplitFileManager getPageCache(AppComponent component) {
        Object local = component.pageCacheInstance;
        if (local instanceof Sentinel) {
            synchronized (local) {
                // Reread under the lock, because a thread that waited here must see the instance
                // the first thread stored and skip building a second one.
                local = component.pageCacheInstance;
                if (local instanceof Sentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // A null Context throws before the field is written, so the Sentinel stays in
                    // place and a later call tries the build again.
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    local = new SplitFileManagerImpl(context);
                    // resolve rereads the field; if a re-entrant call on this thread already
                    // stored a different instance, it throws IllegalStateException instead of
                    // overwriting it.
                    component.pageCacheInstance = ScopedInstance.resolve(component.pageCacheInstance, local);
                }
            }
        }
        return (SplitFileManager) local;
    }

    /**
     * Caches the id-0 provider without locking. Two racing threads may each create one and the
     * last write wins, but every such provider returns the object from getPageCache.
     */
    public static Provider getPageCacheProvider(AppComponent component) {
        Provider local = component.cacheProvider;
        if (local == null) {
            local = component.new SwitchingProvider<>(0);
            component.cacheProvider = local;
        }
        return local;
    }

    @Override
    public void injectMainApplication(MainApplication application) {
        // MainApplication receives the same AppSettings instance that SettingsFragment later gets
        // through getFileStore.
        application.appSettings = getFileStore();
    }

    /**
     * Builds one AppSettingsImpl per AppComponent from the application Context, using the same
     * double-checked scheme and null check as getPageCache.
     */
    public final AppSettings getFileStore() {
        Object local = fileStoreInstance;
        if (local instanceof Sentinel) {
            synchronized (local) {
                local = fileStoreInstance;
                if (local instanceof Sentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    local = new AppSettingsImpl(context);
                    fileStoreInstance = ScopedInstance.resolve(fileStoreInstance, local);
                }
            }
        }
        return (AppSettings) local;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build() on it yields a separate
        // ActivityRetainedImpl.
        return new ActivityRetainedBuilder();
    }

    /** Creates the application-scoped instances by id: 0 is the file manager, 1 the FFmpeg helper. */
    public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Selects what get() builds; any id other than 0 or 1 makes get() throw AssertionError.
         */
        public final int id;

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // Delegates to getPageCache, so every id-0 provider yields the same
                    // SplitFileManager.
                    return (T) getPageCache(AppComponent.this);
                case 1:
                    // Built inline with the same double-checked scheme. Because the ResultWrapper
                    // is created from getFileStore(), the AppSettings is built first if it does
                    // not exist yet.
                    Object local = resultWrapperInstance;
                    if (local instanceof Sentinel) {
                        synchronized (local) {
                            local = resultWrapperInstance;
                            if (local instanceof Sentinel) {
                                local = new ResultWrapper(getFileStore());
                                resultWrapperInstance = ScopedInstance.resolve(resultWrapperInstance, local);
                            }
                        }
                    }
                    return (T) local;
                default:
                    throw new AssertionError(id);
            }
        }

        public SwitchingProvider(int id) {
            this.id = id;
        }
    }

    /**
     * One instance of this class per retained scope; its lifecycle is built once per instance, not
     * once per application.
     */
    public final class ActivityRetainedImpl extends ScopedComponentBase {
        /**
         * Sentinel placeholder and lock for this retained component's lifecycle, handled like
         * AppComponent's scoped fields.
         */
        public volatile Object activityRetainedInstance = new Sentinel();

        private ActivityRetainedImpl() {
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Double-checked build of the lifecycle through Hilt's
            // ActivityRetainedComponentManager factory; the reread under the lock keeps racing
            // callers from creating two lifecycles.
            Object local = activityRetainedInstance;
            if (local instanceof Sentinel) {
                synchronized (local) {
                    local = activityRetainedInstance;
                    if (local instanceof Sentinel) {
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        activityRetainedInstance = ScopedInstance.resolve(activityRetainedInstance, local);
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new activity builder. Activity components share state only
            // through AppComponent.this, not through this retained component.
            return new ActivityBuilder();
        }

        public final class ViewModelImpl extends ViewModelModuleBase {
            public ViewModelImpl(SavedStateHandle savedStateHandle) {
            }

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // No view models are registered at this level, so a lookup through this component
                // finds an empty map.
                return Collections.emptyMap();
            }
        }

        public final class ViewModelBuilder implements ViewModelComponentBuilder {
            /**
             * Stays null unless savedStateHandle() is called before build(); build() passes
             * whatever is stored.
             */
            public SavedStateHandle savedStateHandle;

            private ViewModelBuilder() {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelImpl(savedStateHandle);
            }
        }

        public final class ActivityImpl extends ActivityInjectorBase {
            /**
             * Together with the next three fields, caches the view-model factory providers for
             * this activity, so repeated calls to createViewModelProviderMap reuse them.
             */
            public volatile Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider;
            public volatile Provider<LocalSplitsViewModelFactory> localSplitsViewModelFactoryProvider;
            public volatile Provider<ProjectSplitsViewModelFactory> projectSplitsViewModelFactoryProvider;
            public volatile Provider<SplitsManagerImplFactory> splitsManagerProvider;
            /**
             * The activity being served; its intent supplies saved-state defaults, and it must be
             * a ComponentActivity.
             */
            public final Activity activity;

            private ActivityImpl(Activity activity) {
                this.activity = activity;
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Builds the InternalFactoryFactory for an activity from an empty key set, a fresh
                // ViewModelBuilder, the single activity-level factory and an empty fragment
                // factory set.
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule);
                Set<String> set = Collections.emptySet();
                ViewModelBuilder builder = new ViewModelBuilder();
                Set<ViewModelProvider.Factory> factories = createViewModelFactorySet();
                Set<ViewModelProvider.Factory> fragmentFactories = Collections.emptySet();
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, builder, factories, fragmentFactories);
            }

            public final Set<ViewModelProvider.Factory> createViewModelFactorySet() {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule);
                Map map = createViewModelProviderMap();
                // A cast that throws ClassCastException for any Activity that is not a
                // ComponentActivity.
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                // An activity without an intent gets null defaults instead of failing.
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                SavedStateViewModelFactory factory = new SavedStateViewModelFactory(application, componentActivity, extras);
                // Exactly one factory, which wraps the default SavedStateViewModelFactory together
                // with the provider map.
                return Collections.singleton(new HiltViewModelFactory(componentActivity, extras, factory, map));
            }

            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> createViewModelProviderMap() {
                // Sized for the four entries added below.
                MapBuilder builder = new MapBuilder<>(4);
                // Each provider field is filled on the first call and reused afterwards; ids 0 to
                // 3 match the cases in ActivitySwitchingProvider.
                Provider libraryProvider = libraryViewModelFactoryProvider;
                if (libraryProvider == null) {
                    libraryProvider = new ActivitySwitchingProvider<>(0);
                    libraryViewModelFactoryProvider = libraryProvider;
                }
                // Keys are fully qualified class names; a view model whose name is not a key is
                // left to the wrapped SavedStateViewModelFactory.
                builder.map.put("io.github.beltetec.library.project.LibraryViewModel", libraryProvider);
                Provider localSplitsProvider = localSplitsViewModelFactoryProvider;
                if (localSplitsProvider == null) {
                    localSplitsProvider = new ActivitySwitchingProvider<>(1);
                    localSplitsViewModelFactoryProvider = localSplitsProvider;
                }
                builder.map.put("io.github.beltetec.library.localsplits.LocalSplitsViewModel", localSplitsProvider);
                Provider projectSplitsProvider = projectSplitsViewModelFactoryProvider;
                if (projectSplitsProvider == null) {
                    projectSplitsProvider = new ActivitySwitchingProvider<>(2);
                    projectSplitsViewModelFactoryProvider = projectSplitsProvider;
                }
                builder.map.put("io.github.beltetec.library.projectsplits.ProjectSplitsViewModel", projectSplitsProvider);
                Provider splitsProvider = splitsManagerProvider;
                if (splitsProvider == null) {
                    splitsProvider = new ActivitySwitchingProvider<>(3);
                    splitsManagerProvider = splitsProvider;
                }
                builder.map.put("io.github.beltetec.splitsManager.SplitsManagerImpl", splitsProvider);
                // With four entries added the map is never empty here, so the result is always the
                // unmodifiable view.
                return builder.map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder.map);
            }

            @Override
            public void inject(PrivacyPolicyActivity privacyScreen) {

            }

            @Override
            public void inject(LicenseListActivity licenseListActivity) {

            }

            @Override
            public void inject(LicenseActivity license) {

            }

            @Override
            public void inject(ToSActivity tos) {

            }

            @Override
            public void injectSettingsActivity(SettingsActivity activity) {

            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Each call returns a new builder, so every fragment gets its own FragmentImpl.
                return new FragmentBuilder();
            }

            @Override
            public void injectMainActivity(MainActivity activity) {

            }

            /** Creates the view model factories by id, in the order of the view model map. */
            public final class ActivitySwitchingProvider<T> implements Provider<T> {
                /**
                 * Selects what get() builds; any id outside 0 to 3 makes get() throw
                 * AssertionError.
                 */
                public final int id;

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    switch (id) {
                        case 0:
                            // Cases 0 to 2 each pass the shared id-0 provider, whose get() returns
                            // the single SplitFileManager.
                            return (T) new LibraryViewModelFactory(getPageCacheProvider(AppComponent.this));
                        case 1:
                            return (T) new LocalSplitsViewModelFactory(getPageCacheProvider(AppComponent.this));
                        case 2:
                            return (T) new ProjectSplitsViewModelFactory(getPageCacheProvider(AppComponent.this));
                        case 3:
                            AppComponent component = AppComponent.this;
                            // Cached on AppComponent rather than on this activity, so all
                            // activities share one id-1 provider; like getPageCacheProvider, this
                            // check is not locked.
                            Provider ffmpegProvider = component.ffmpegUtilProvider;
                            if (ffmpegProvider == null) {
                                ffmpegProvider = component.new SwitchingProvider<>(1);
                                component.ffmpegUtilProvider = ffmpegProvider;
                            }
                            Provider pageCacheProvider = getPageCacheProvider(AppComponent.this);
                            // The factory receives providers, not instances; their get() calls
                            // return the ResultWrapper and the SplitFileManager of this
                            // AppComponent.
                            return (T) new SplitsManagerImplFactory(ffmpegProvider, pageCacheProvider);
                        default:
                            throw new AssertionError(id);
                    }
                }

                public ActivitySwitchingProvider(int id) {
                    this.id = id;
                }
            }

            public final class FragmentImpl extends FragmentComponentBase {
                /**
                 * The fragment whose arguments seed saved-state defaults; it must not be null.
                 */
                public final Fragment fragment;

                private FragmentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Combines the activity-level factory set with a fragment-level one. Each call
                    // builds a new activity factory and a new map, though the providers inside the
                    // map are the cached ones.
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule);
                    Set<String> set = Collections.emptySet();
                    ViewModelBuilder builder = new ViewModelBuilder();
                    Set<ViewModelProvider.Factory> activityFactories = createViewModelFactorySet();
                    Application fragmentApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule);
                    Map map = createViewModelProviderMap();
                    // The fragment's arguments take the place that the intent extras have at
                    // activity level.
                    Bundle arguments = fragment.getArguments();
                    SavedStateViewModelFactory factory = new SavedStateViewModelFactory(fragmentApplication, fragment, arguments);
                    Set fragmentFactories = Collections.singleton(new HiltViewModelFactory(fragment, arguments, factory, map));
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, builder, activityFactories, fragmentFactories);
                }

                @Override
                public void injectSettingsFragment(SettingsFragment fragment) {
                    // Both values are the AppComponent instances, the same objects that
                    // MainApplication and LibraryFragment receive.
                    fragment.appSettings = getFileStore();
                    fragment.splitFileManager = getPageCache(AppComponent.this);
                }

                @Override
                public void inject(LibraryFragment fragment) {
                    // Same SplitFileManager instance that SettingsFragment receives.
                    fragment.splitFileManager = getPageCache(AppComponent.this);
                }

                @Override
                public void inject(CustomSplitFragment fragment) {

                }

                @Override
                public void injectManualSplitFragment(ManualSplitFragment fragment) {

                }

                @Override
                public void inject(ProjectSplitsFragment fragment) {

                }

                @Override
                public void injectOneSplitFragment(OneSplitFragment fragment) {

                }

                @Override
                public void attachFragment(LocalSplitsFragment fragment) {

                }
            }

            /**
             * The fragment field is public; fragment() assigns it.
             */
            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                private FragmentBuilder() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // If fragment() was not called, FragmentImpl gets null and
                    // getHiltInternalFactoryFactory later fails when it reads the arguments.
                    return new FragmentImpl(fragment);
                }
            }
        }

        public final class ActivityBuilder implements ActivityComponentBuilder {
            /**
             * Null until activity() is called.
             */
            public Activity activity;

            private ActivityBuilder() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // A null activity reaches ActivityImpl unchecked; createViewModelFactorySet would
                // then fail on getIntent().
                return new ActivityImpl(activity);
            }
        }
    }

    public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        private ActivityRetainedBuilder() {
        }

        @Override
        public ActivityRetainedComponent build() {
            // Needs no input, so build() can be called straight after construction.
            return new ActivityRetainedImpl();
        }
    }
}
